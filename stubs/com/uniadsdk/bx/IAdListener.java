/* Stand-in for the ad SDK's listener: the events it reports on an ad it was asked to show. */
package com.uniadsdk.bx;

public interface IAdListener {
    void onLoaded();

    void onLoaded(LoadAdData loadAdData);

    void onFailed(int code, String message);

    void onShow();

    void onClicked();

    void onClosed();

    void onNativeAdLoaded(NativeAdData nativeAdData);

    void onReward(String name, int amount);

    void onAdStyleReward();

    void onSkip();

    void onNativeReward(String name, int amount);
}
