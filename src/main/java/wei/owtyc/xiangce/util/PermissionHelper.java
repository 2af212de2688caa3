/*
 * Runs a callback once runtime permissions are granted. When j_2.d returns true, the callback runs
 * at once; otherwise a one-off launcher on the activity's result registry asks for the
 * permissions.
 */
package wei.owtyc.xiangce.util;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import android.content.Context;

import java.util.Map;

import g.c.a.j_2;

/**
 * Runs the callback once the permissions are granted: at once when they already are, else after
 * the user has answered the request with yes.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();
    }

    public static void request(Context context, PermissionCallback callback, String... permissions) {
        if (j_2.d(context, permissions)) {
            callback.onGranted();
            return;
        }
        // A one-element array lets the result lambda reach its own launcher and unregister it.
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        // The context must be a ComponentActivity, and the nanoTime suffix gives each request its
        // own registry key.
        launcher[0] = ((ComponentActivity) context).getActivityResultRegistry().register("permission" + System.nanoTime(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    // The callback is skipped when the result is empty or any permission is
                    // denied.
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        callback.onGranted();
                    }
                });
        ((ActivityResultLauncher<String[]>) launcher[0]).launch(permissions);
    }
}
