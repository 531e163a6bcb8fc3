/*
 * Stand-in for the Tencent ad SDK (GDT / 优量汇, com.qq.e.*), which no registry serves.
 * It fetches nothing: loadAD() answers on the main looper with onADReceive, onVideoCached and
 * onRenderSuccess, after which isValid() is true until the ad is shown. show() opens a dialog
 * holding a plain placeholder (广告) and answers onADOpened and onADExposure, then plays a
 * pretend video through the media listener (onVideoInit, onVideoLoading, onVideoReady,
 * onVideoStart, onVideoComplete); closing the dialog, or close(), answers onADClosed; a tap on
 * the placeholder reports onADClicked. destroy() drops the ad and its pending callbacks; a
 * destroyed object loads no more.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdPlaceholder;

public class UnifiedInterstitialAD {
    /** Length of the pretend video, in ms. */
    private static final long VIDEO_MS = 5000;
    /** How long a loaded ad stays valid. */
    private static final long EXPIRE_MS = 30 * 60 * 1000;

    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final Handler handler = AdPlaceholder.mainHandler();
    /** Carries the callbacks of the ad being shown, dropped when its dialog closes. */
    private final Handler showHandler = AdPlaceholder.mainHandler();
    private UnifiedInterstitialMediaListener mediaListener;
    private Dialog dialog;
    private boolean loaded;
    private long expireAt;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAD() {
        if (destroyed) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                expireAt = System.currentTimeMillis() + EXPIRE_MS;
                listener.onADReceive();
            }
        }, AdPlaceholder.STEP_MS);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoCached();
            }
        }, 2 * AdPlaceholder.STEP_MS);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onRenderSuccess();
            }
        }, 3 * AdPlaceholder.STEP_MS);
    }

    public boolean isValid() {
        return loaded && System.currentTimeMillis() < expireAt;
    }

    public void show() {
        if (!isValid() || activity.isFinishing()) {
            return;
        }
        loaded = false;
        View placeholder = AdPlaceholder.create(activity, AdPlaceholder.dp(activity, 300));
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        dialog = new Dialog(activity);
        dialog.setContentView(placeholder, new ViewGroup.LayoutParams(
                AdPlaceholder.dp(activity, 300), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog == d) {
                    dialog = null;
                }
                showHandler.removeCallbacksAndMessages(null);
                listener.onADClosed();
            }
        });
        dialog.show();
        post(showHandler, new Runnable() {
            @Override
            public void run() {
                listener.onADOpened();
                listener.onADExposure();
                if (mediaListener != null) {
                    mediaListener.onVideoInit();
                    mediaListener.onVideoLoading();
                    mediaListener.onVideoReady(VIDEO_MS);
                    mediaListener.onVideoStart();
                }
            }
        }, 0);
        post(showHandler, new Runnable() {
            @Override
            public void run() {
                if (mediaListener != null) {
                    mediaListener.onVideoComplete();
                }
            }
        }, VIDEO_MS);
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        showHandler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
        loaded = false;
        destroyed = true;
    }

    private void post(Runnable step, long delayMs) {
        post(handler, step, delayMs);
    }

    private void post(Handler target, Runnable step, long delayMs) {
        AdPlaceholder.post(target, activity, step, delayMs);
    }
}
