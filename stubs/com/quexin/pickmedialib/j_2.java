/*
 * Stand-in for the media picker library (com.quexin.pickmedialib): b(path) tells whether the
 * folder exists.
 */
package com.quexin.pickmedialib;

import java.io.File;

public class j_2 {

    public static boolean b(String path) {
        return new File(path).isDirectory();
    }
}
