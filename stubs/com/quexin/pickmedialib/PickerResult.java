/*
 * Stand-in for the media picker library (com.quexin.pickmedialib): the outcome of one pick.
 */
package com.quexin.pickmedialib;

import java.util.ArrayList;

public class PickerResult {
    private final boolean picked;
    private final ArrayList<MediaModel> resultData;
    private final int requestCode;

    public PickerResult(boolean picked, ArrayList<MediaModel> resultData, int requestCode) {
        this.picked = picked;
        this.resultData = resultData;
        this.requestCode = requestCode;
    }

    public boolean isPicked() {
        return picked;
    }

    public ArrayList<MediaModel> getResultData() {
        return resultData;
    }

    /** The request code given to PickerParameter.m(int). */
    public int b() {
        return requestCode;
    }
}
