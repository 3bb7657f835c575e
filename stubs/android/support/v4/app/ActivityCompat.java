// Small replacement for the support library's ActivityCompat, written for this project: the
// served support-v4 r7 predates requestPermissions, and the app uses only that method.
package android.support.v4.app;

import android.app.Activity;

/**
 * Helper for activity features; here only the runtime permission request.
 */
public class ActivityCompat {

    /**
     * Asks for the given permissions through the activity's own request.
     */
    public static void requestPermissions(Activity activity, String[] permissions,
            int requestCode) {
        // No pre-API-23 fallback, unlike ActivityCompat.
        activity.requestPermissions(permissions, requestCode);
    }
}
