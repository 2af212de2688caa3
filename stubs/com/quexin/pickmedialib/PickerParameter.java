/*
 * Stand-in for the media picker library (com.quexin.pickmedialib), which no registry serves: the
 * options of one pick. The kind of media, the least and most items, and a request code that comes
 * back unchanged in the PickerResult.
 */
package com.quexin.pickmedialib;

public class PickerParameter {
    String type = "image/*";
    int min = 1;
    int max = 1;
    int requestCode;

    public PickerParameter image() {
        type = "image/*";
        return this;
    }

    /** Videos only. */
    public PickerParameter n() {
        type = "video/*";
        return this;
    }

    /** Audio only. */
    public PickerParameter d() {
        type = "audio/*";
        return this;
    }

    public PickerParameter min(int min) {
        this.min = min;
        return this;
    }

    public PickerParameter max(int max) {
        this.max = max;
        return this;
    }

    /** Sets the request code. */
    public PickerParameter m(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
