/*
 * Stand-in for the permission helper library (g.c.a.j_2), which no registry serves: d() tells
 * whether permissions are granted; i(true) makes it log the ones that are not.
 */
package g.c.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

public class j_2 {
    private static boolean log;

    public static void i(boolean enabled) {
        log = enabled;
    }

    public static boolean d(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                if (log) Log.d("j_2", permission + " is not granted");
                return false;
            }
        }
        return true;
    }
}
