/*
 * Stand-in for the Tencent ad SDK (GDT / 优量汇, com.qq.e.*), which no registry serves.
 * It fetches nothing: loadAD() answers on the main looper with onADLoad and onVideoCached.
 * showAD(activity) opens a full-screen dialog holding a plain placeholder (广告) and answers
 * onADShow and onADExpose; when the pretend video ends it answers onReward (with a "transId")
 * and onVideoComplete; closing the dialog (back) answers onADClose; a tap on the placeholder
 * reports onADClick. A loaded ad shows once; showing without one answers onError.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.AdPlaceholder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD {
    /** Length of the pretend video, in ms. */
    private static final long VIDEO_MS = 5000;
    /** The stand-in's own error code for showing before a load. */
    private static final int ERROR_NOT_LOADED = 5001;

    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private final boolean volumeOn;
    private final Handler handler = AdPlaceholder.mainHandler();
    /** Carries the callbacks of the ad being shown, dropped when its dialog closes. */
    private final Handler showHandler = AdPlaceholder.mainHandler();
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.volumeOn = volumeOn;
    }

    public void loadAD() {
        post(handler, new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onADLoad();
            }
        }, AdPlaceholder.STEP_MS);
        post(handler, new Runnable() {
            @Override
            public void run() {
                listener.onVideoCached();
            }
        }, 2 * AdPlaceholder.STEP_MS);
    }

    public void showAD(final Activity activity) {
        if (!loaded || activity == null || activity.isFinishing()) {
            post(handler, new Runnable() {
                @Override
                public void run() {
                    listener.onError(new AdError(ERROR_NOT_LOADED, "广告未加载"));
                }
            }, 0);
            return;
        }
        loaded = false;
        View placeholder = AdPlaceholder.create(activity, 0);
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClick();
            }
        });
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                showHandler.removeCallbacksAndMessages(null);
                listener.onADClose();
            }
        });
        dialog.show();
        post(showHandler, new Runnable() {
            @Override
            public void run() {
                listener.onADShow();
                listener.onADExpose();
            }
        }, 0);
        post(showHandler, new Runnable() {
            @Override
            public void run() {
                Map<String, Object> data = new HashMap<>();
                data.put("transId", UUID.randomUUID().toString());
                listener.onReward(data);
                listener.onVideoComplete();
            }
        }, VIDEO_MS);
    }

    private void post(Handler target, Runnable step, long delayMs) {
        AdPlaceholder.post(target, context, step, delayMs);
    }
}
