/*
 * Stand-in for Umeng's common SDK (com.umeng.commonsdk), which no registry serves.
 * It sends and fetches nothing: preInit and init only note that analytics may now record
 * (the app calls init once the user has agreed to the privacy terms).
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile boolean initialized;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appkey, String channel) {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }

    /** Stand-in only: whether init has been called. */
    public static boolean isInit() {
        return initialized;
    }
}
