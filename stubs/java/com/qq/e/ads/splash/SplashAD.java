/*
 * Stand-in for the Tencent ad SDK (GDT / 优量汇, com.qq.e.*), which no registry serves.
 * It fetches nothing: a fetch answers on the main looper, in the real SDK's order, with
 * onADLoaded; a show puts a plain placeholder (广告) into the container, then onADPresent,
 * onADExposure, onADTick once a second and onADDismissed when the countdown ends. A tap on the
 * placeholder reports onADClicked. Callbacks stop once the hosting activity is finishing.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdPlaceholder;

public class SplashAD {
    /** How long the splash ad shows, as the real SDK's 5-second countdown. */
    private static final long SHOW_MS = 5000;
    private static final long TICK_MS = 1000;
    /** How long a fetched ad stays valid. */
    private static final long EXPIRE_MS = 30 * 60 * 1000;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;
    private final Handler handler = AdPlaceholder.mainHandler();

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAdOnly() {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onADLoaded(System.currentTimeMillis() + EXPIRE_MS);
            }
        }, AdPlaceholder.STEP_MS);
    }

    public void fetchAndShowIn(final ViewGroup container) {
        fetchAdOnly();
        post(new Runnable() {
            @Override
            public void run() {
                if (container != null) {
                    container.removeAllViews();
                    View view = AdPlaceholder.create(container.getContext(), 0);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onADClicked();
                        }
                    });
                    container.addView(view, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                listener.onADPresent();
                listener.onADExposure();
                tick(SystemClock.uptimeMillis() + SHOW_MS);
            }
        }, 2 * AdPlaceholder.STEP_MS);
    }

    private void tick(final long endAt) {
        long left = endAt - SystemClock.uptimeMillis();
        if (left <= 0) {
            listener.onADDismissed();
            return;
        }
        listener.onADTick(left);
        post(new Runnable() {
            @Override
            public void run() {
                tick(endAt);
            }
        }, Math.min(TICK_MS, left));
    }

    private void post(Runnable step, long delayMs) {
        AdPlaceholder.post(handler, context, step, delayMs);
    }
}
