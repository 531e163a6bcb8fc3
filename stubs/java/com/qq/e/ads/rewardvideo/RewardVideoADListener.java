/*
 * Stand-in for the Tencent ad SDK (GDT / 优量汇, com.qq.e.*), which no registry serves.
 * It fetches nothing: the reward video ad's listener, with the callbacks the app implements.
 */
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward(Map<String, Object> data);

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
