/*
 * Tests the start screen, Act_Slash. Start and creation open their screens only once storage
 * permission is granted; otherwise a permission request is started, and a denial shows one of two
 * dialogs. Rate and more open market links or show a toast, and the ad web page loads only while
 * online. Back goes to the exit screen A1Exit when online and asks first when offline. The helpers
 * click, idle and return the next started intent; deny fakes the system's answer to a permission
 * request; offline clears the active network.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start screen (Act_Slash): buttons, permission dialog, back handling; and the exit screen (A1Exit). */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * No active network is what the screens treat as offline.
     */
    private static void offline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
    }

    /**
     * Returns null when the click started nothing.
     */
    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Answers the permission request with the platform's result extras: one name and a DENIED
     * result, delivered as the permission callback.
     */
    private static Dialog deny(Act_Slash a, Intent request) {
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{STORAGE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void startAndCreationOpenScreensOnceStorageIsGranted() {
        // Zeroed first, so positive values prove that setup measured the screen.
        FrameApp.screenWidth = 0;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Act_Slash a = Robolectric.buildActivity(Act_Slash.class).setup().get();
        assertTrue(FrameApp.screenWidth > 0 && FrameApp.screenHeight > 0);
        assertEquals(Act_Select_Frame.class.getName(), click(a, R.id.imgStart).getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Creation still starts Act_Saved_Image after start has finished the activity.
        assertEquals(Act_Saved_Image.class.getName(), click(a, R.id.imgCreation).getComponent().getClassName());
    }

    @Test
    public void startWithoutPermissionAsksAndDenialShowsPermissionDialog() {
        Act_Slash a = Robolectric.buildActivity(Act_Slash.class).setup().get();
        Intent request = click(a, R.id.imgStart);
        // Without permission, start launches the permission request, an intent with no component,
        // and the screen stays open.
        assertNull(request.getComponent());
        assertEquals(STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(a.isFinishing());

        // The first denial shows the dialog with Later; Later closes it and starts nothing.
        Dialog later = deny(a, request);
        later.findViewById(R.id.buttonLater).performClick();
        assertFalse(later.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());

        request = click(a, R.id.imgCreation);
        // The second denial shows a different dialog. Its LetDo button closes it and starts an
        // implicit intent.
        Dialog letDo = deny(a, request);
        assertNotSame(later, letDo);
        letDo.findViewById(R.id.buttonLetDo).performClick();
        assertFalse(letDo.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity().getComponent());

        // A request made while that one is pending is answered at once with no results: a denial.
        a.findViewById(R.id.imgStart).performClick();
        // A further tap while that request is still pending gets an immediate empty answer, which
        // counts as a denial, so yet another dialog appears.
        assertNotSame(letDo, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rateAndMoreOpenMarketLinksOrToast() {
        Act_Slash a = Robolectric.buildActivity(Act_Slash.class).setup().get();
        Intent rate = click(a, R.id.imgRate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the market details page for this app's package, and more opens
        // FrameApp.moreAppsUrl.
        assertEquals("market://details?id=" + a.getPackageName(), rate.getDataString());
        assertEquals(FrameApp.moreAppsUrl, click(a, R.id.imgMore).getDataString());

        // checkActivities(true) makes starting an unresolvable intent fail, so more starts nothing
        // and toasts instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(click(a, R.id.imgMore));
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startPageLoadsDecodedAddressOnlineAndHidesOffline() {
        Act_Slash a = Robolectric.buildActivity(Act_Slash.class).setup().get();
        WebView web = a.findViewById(R.id.webAds);
        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded page is the start HTML, and the FrameApp.google_ad_key string does not appear
        // in its address as it stands.
        assertTrue(url.endsWith("start/pfpe_start.html"));
        assertFalse(url.contains(FrameApp.google_ad_key));
        assertEquals(View.VISIBLE, web.getVisibility());

        offline();
        a = Robolectric.buildActivity(Act_Slash.class).setup().get();
        web = a.findViewById(R.id.webAds);
        // Offline, no page is loaded and the web view is removed from the layout.
        assertNull(shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, web.getVisibility());
    }

    @Test
    public void backOnlineOpensExitScreen() {
        Act_Slash a = Robolectric.buildActivity(Act_Slash.class).setup().get();
        // Online, back starts A1Exit and finishes the start screen.
        a.onBackPressed();
        assertEquals(A1Exit.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void backOfflineAsksBeforeExit() {
        offline();
        Act_Slash a = Robolectric.buildActivity(Act_Slash.class).setup().get();
        a.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to Exit ?", shadowOf(dialog).getMessage().toString());
        // No closes the exit question and leaves the screen open with nothing started.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());

        a.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void exitScreenBackReturnsToStartAndCloseFinishes() {
        A1Exit e = Robolectric.buildActivity(A1Exit.class).setup().get();
        // The exit screen loads its own HTML page, under the same key rule as the start page.
        String url = shadowOf((WebView) e.findViewById(R.id.webAds)).getLastLoadedUrl();
        assertTrue(url.endsWith("exit/pfpe_exit.html"));
        assertFalse(url.contains(FrameApp.google_ad_key));
        // Back from the exit screen returns to Act_Slash and finishes the exit screen.
        assertEquals(Act_Slash.class.getName(), click(e, R.id.imgBackView).getComponent().getClassName());
        assertTrue(e.isFinishing());

        e = Robolectric.buildActivity(A1Exit.class).setup().get();
        // Close finishes the exit screen without starting anything.
        assertNull(click(e, R.id.imgCLoseView));
        assertTrue(e.isFinishing());
    }
}
