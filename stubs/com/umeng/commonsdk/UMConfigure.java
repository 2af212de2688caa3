/*
 * Plain stand-in for Umeng's analytics set-up (com.umeng.commonsdk.UMConfigure): the analytics
 * service is not rebuilt, so pre-initialisation only keeps the key and channel it is given.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static String appKey;
    public static String channel;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }
}
