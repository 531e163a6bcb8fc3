/*
 * Stand-in for Umeng analytics (com.umeng.analytics), which no registry serves.
 * It sends nothing anywhere: once UMConfigure.init has run (after the user's consent), each
 * event is logged and kept in memory only, for the life of the process.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        if (!UMConfigure.isInit()) {
            return;
        }
        Log.d(TAG, "onEvent " + eventId);
        events.add(eventId);
    }

    /** Stand-in only: the event ids recorded so far, oldest first. */
    public static List<String> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
