/*
 * Tests frame selection in Act_Select_Frame. Previous and next page through the viewPager and wrap
 * around at both ends. Done stores the page on show into the static FrameApp.selectedIndex and
 * starts the editor, which reads that field. The banner ad gets a real height only while a network
 * is active.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Frame selection (Act_Select_Frame): paging with wrap-around, done, and the banner. */
@RunWith(RobolectricTestRunner.class)
public class SelectFrameTest {

    @Test
    public void previousFromFirstShowsLastAndNextFromLastShowsFirst() {
        Act_Select_Frame a = Robolectric.buildActivity(Act_Select_Frame.class).setup().get();
        // There are 15 frames, so pages run from 0 to 14.
        assertEquals(15, a.viewPager.getAdapter().getCount());
        // Previous on page 0 wraps to 14, and next on 14 wraps back to 0.
        a.findViewById(R.id.imgPreviews).performClick();
        assertEquals(14, a.viewPager.getCurrentItem());
        a.findViewById(R.id.imgNext).performClick();
        assertEquals(0, a.viewPager.getCurrentItem());
        // Next and then previous from 0 returns to 0, showing that paging in mid-range does not
        // wrap.
        a.findViewById(R.id.imgNext).performClick();
        a.findViewById(R.id.imgPreviews).performClick();
        assertEquals(0, a.viewPager.getCurrentItem());
    }

    @Test
    public void doneStoresShownFrameAndOpensEditor() {
        // The field is reset first, so the later value of 2 can only come from done.
        FrameApp.selectedIndex = 0;
        Act_Select_Frame a = Robolectric.buildActivity(Act_Select_Frame.class).setup().get();
        // Two taps of next from page 0 show page 2, the value that done stores.
        a.findViewById(R.id.imgNext).performClick();
        a.findViewById(R.id.imgNext).performClick();
        a.findViewById(R.id.txtDones).performClick();
        assertEquals(2, FrameApp.selectedIndex);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(Act_Photo_Frame.class.getName(), started.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void bannerCollapsesOffline() {
        View banner = Robolectric.buildActivity(Act_Select_Frame.class).setup().get().findViewById(R.id.bannerAds);
        // With Robolectric's default active network the banner is given a positive height.
        assertTrue(banner.getLayoutParams().height > 0);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        // A new activity is built because the banner height is decided during setup, after the
        // network was removed.
        banner = Robolectric.buildActivity(Act_Select_Frame.class).setup().get().findViewById(R.id.bannerAds);
        assertEquals(0, banner.getLayoutParams().height);
    }
}
