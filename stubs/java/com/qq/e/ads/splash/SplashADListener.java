/*
 * Stand-in for the Tencent ad SDK (GDT / 优量汇, com.qq.e.*), which no registry serves.
 * It fetches nothing: the splash ad's listener, with the callbacks the app implements.
 */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADLoaded(long expireTimestamp);
}
