/*
 * Stand-in for the Tencent ad SDK (GDT / 优量汇, com.qq.e.*), which no registry serves.
 * It fetches nothing: a FrameLayout that, on loadAD(), fills itself on the main looper with a
 * plain placeholder banner (广告) and answers onADReceive, then onADExposure once it is on
 * screen; a tap reports onADClicked. destroy() drops the placeholder and pending callbacks; a
 * destroyed view loads no more.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdPlaceholder;

public class UnifiedBannerView extends FrameLayout {
    /** Height of the placeholder banner, in dp. */
    private static final int BANNER_HEIGHT_DP = 60;

    private final Activity activity;
    private final String posId;
    private final UnifiedBannerADListener listener;
    private final Handler handler = AdPlaceholder.mainHandler();
    private boolean received;
    private boolean exposed;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (received) {
                    UnifiedBannerView.this.listener.onADClicked();
                }
            }
        });
    }

    public void loadAD() {
        if (destroyed) {
            return;
        }
        AdPlaceholder.post(handler, activity, new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                addView(AdPlaceholder.create(getContext(), AdPlaceholder.dp(getContext(), BANNER_HEIGHT_DP)),
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                received = true;
                exposed = false;
                listener.onADReceive();
                exposeIfShown();
            }
        }, AdPlaceholder.STEP_MS);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
        received = false;
        destroyed = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.post(new Runnable() {
            @Override
            public void run() {
                exposeIfShown();
            }
        });
    }

    private void exposeIfShown() {
        if (received && !exposed && isAttachedToWindow()) {
            exposed = true;
            listener.onADExposure();
        }
    }
}
