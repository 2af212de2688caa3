/*
 * Stand-in for a library's global-context holder (g.e.a.j.b.c), which no registry serves.
 */
package g.e.a.j.b;

import android.content.Context;

public class c {
    public static Context a;
}
