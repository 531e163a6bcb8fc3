/*
 * Stand-in for the Tencent ad SDK (GDT / 优量汇, com.qq.e.*), which no registry serves.
 * It fetches nothing: the splash listener with the zoom-out (缩小) callbacks.
 */
package com.qq.e.ads.splash;

public interface SplashADZoomOutListener extends SplashADListener {
    void onZoomOut();

    void onZoomOutPlayFinish();

    boolean isSupportZoomOut();
}
