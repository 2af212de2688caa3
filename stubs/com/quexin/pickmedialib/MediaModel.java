/*
 * Stand-in for the media picker library (com.quexin.pickmedialib): one picked or listed media file.
 */
package com.quexin.pickmedialib;

public class MediaModel {
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
