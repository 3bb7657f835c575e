/*
 * Finds the launcher activity through the package manager's launch intent for this package, builds
 * it with that intent, checks that the four start buttons exist and draws its whole window into a
 * PNG under target.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start: the launcher activity named by the manifest, started under Robolectric, with
 * what its window shows saved to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsStartScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry; without one it is null and
        // the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        for (int id : new int[]{R.id.imgStart, R.id.imgCreation, R.id.imgRate, R.id.imgMore}) {
            assertNotNull(activity.findViewById(id));
        }

        View window = activity.getWindow().getDecorView();
        // The decor view's size after setup sets the bitmap size; a zero width or height would
        // make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder is missing.
        File file = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start screen saved to " + file);
    }
}
