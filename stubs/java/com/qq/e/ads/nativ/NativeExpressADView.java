/*
 * Stand-in for the Tencent ad SDK (GDT / 优量汇, com.qq.e.*), which no registry serves.
 * It fetches nothing: one native express ad, a FrameLayout holding a plain placeholder (广告)
 * once rendered. render() answers onRenderSuccess on the main looper; onADExposure is reported
 * once, when the rendered view is attached to a window; a tap reports onADClicked.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdPlaceholder;

public class NativeExpressADView extends FrameLayout {
    /** Height of the placeholder when the size asks for AUTO_HEIGHT, in dp. */
    private static final int AUTO_HEIGHT_DP = 120;

    private final ADSize adSize;
    private final NativeExpressAD.NativeExpressADListener listener;
    private final Handler handler = AdPlaceholder.mainHandler();
    private boolean rendered;
    private boolean exposed;
    private boolean destroyed;

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.adSize = adSize;
        this.listener = listener;
        int width = adSize.getWidth() == ADSize.FULL_WIDTH
                ? ViewGroup.LayoutParams.MATCH_PARENT : AdPlaceholder.dp(context, adSize.getWidth());
        setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeExpressADView.this.listener.onADClicked(NativeExpressADView.this);
            }
        });
    }

    public void render() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (destroyed || rendered) {
                    return;
                }
                int height = adSize.getHeight() == ADSize.AUTO_HEIGHT || adSize.getHeight() <= 0
                        ? AUTO_HEIGHT_DP : adSize.getHeight();
                View placeholder = AdPlaceholder.create(getContext(), AdPlaceholder.dp(getContext(), height));
                addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                rendered = true;
                listener.onRenderSuccess(NativeExpressADView.this);
                exposeIfShown();
            }
        }, AdPlaceholder.STEP_MS);
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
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
        if (rendered && !exposed && !destroyed && isAttachedToWindow()) {
            exposed = true;
            listener.onADExposure(this);
        }
    }
}
