/*
 * Stand-in for the Tencent ad SDK (GDT / 优量汇, com.qq.e.*), which no registry serves.
 * It fetches nothing. Not an SDK class: the stand-in's own helper that makes the plain placeholder
 * view (a solid block showing 广告) where the real SDK would put its ad view, and the main-thread
 * handler on which every stand-in callback is posted.
 */
package com.qq.e.comm.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class AdPlaceholder {
    /** Pause between two steps of a load, in ms. */
    public static final long STEP_MS = 100;

    private AdPlaceholder() {
    }

    public static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /** Posts step on target after delayMs; it is dropped if context is an activity that is finishing by then. */
    public static void post(Handler target, final Context context, final Runnable step, long delayMs) {
        target.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                step.run();
            }
        }, delayMs);
    }

    public static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** A solid block showing the word 广告; minHeightPx 0 leaves the height to its parent. */
    public static TextView create(Context context, int minHeightPx) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setTextSize(20);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0x45, 0x5A, 0x64));
        view.setMinHeight(minHeightPx);
        return view;
    }
}
