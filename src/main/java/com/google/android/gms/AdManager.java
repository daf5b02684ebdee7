/*
 * Routes ad-show requests for a named scene to the ad SDK on the main thread and turns the SDK's
 * listener events into the game's reward success or failure calls. For the one scene string the
 * listener compares against, onReward and onAdStyleReward set the shared isReward flag, onClosed
 * reports a result from it and then clears it, and onFailed schedules delayFailRunnable on
 * MAIN_HANDLER, which onShow cancels. When y1.v() is true, failures and that scene's show also
 * open a SafeCount3Dialog if the SDK has a context; otherwise a toast goes through Docking.
 * Callers reach the class through the lazily built getInstance singleton.
 */
package com.google.android.gms;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.common.decrypt_string;
import com.tendcloud.tenddata.y1;
import com.uniadsdk.bx.IAdListener;
import com.uniadsdk.bx.LoadAdData;
import com.uniadsdk.bx.NativeAdData;
import com.uniadsdk.plugin.YDUniAdSDK;
import com.unigame.android.JavaUnity;
import com.ydtx.rhsdk.YDSDK;

import java.util.HashMap;
import java.util.Map;

public class AdManager {
    private static final String TAG = "AdManager";

    /**
     * Bound to the main looper, so delayFailRunnable runs on the UI thread whichever thread the
     * SDK calls onFailed from.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * This flag is shared by every scene's listener. Any reward event sets it and every close
     * clears it; only a close of the matching scene reports success to the game.
     */
    private boolean isReward = false;

    /**
     * Reports failure once the 800 ms delay set in onFailed has passed. Clearing isReward first
     * stops a reward left over from an earlier show from counting toward the next close. When
     * y1.v() is true and the SDK has a context, a dialog is shown; otherwise the same toast as the
     * branch where y1.v() is false.
     */
    private Runnable delayFailRunnable = new Runnable() {
        @Override
        public void run() {
            isReward = false;
            JavaUnity.RewardCallBackFail();
            if(y1.v()) {
                if(YDUniAdSDK.getInstance().getContext() != null) {
                    Context context = YDUniAdSDK.getInstance().getContext();
                    SafeCount3Dialog count3Dialog = new SafeCount3Dialog(context);
                    count3Dialog.show();
                } else {
                    Docking.showToast(decrypt_string.decrypt(new int[]{19202,4692,6579,51381,6356,5120,5434,46094,49397,12559,7948,6799,49367}));
                }
            } else {
                Docking.showToast(decrypt_string.decrypt(new int[]{19202,4692,6579,51381,6356,5120,5434,46094,49397,12559,7948,6799,49367}));
            }
        }
    };

    /**
     * Declared volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile AdManager instance;
    public static AdManager getInstance ( ) {
        if (instance == null) {
            synchronized (AdManager.class ) {
                // The second null check, made under the class lock, stops two racing first callers
                // from each creating an instance.
                if (instance == null ) {
                    instance = new AdManager ( );
                }
            }
        }
        return  instance;
    }

    /**
     * When scene equals the first compared string, the toast appears at once on the caller's path,
     * before the SDK request is posted. The request itself, and any dialog, run inside
     * runOnMainThread.
     */
    public void showAdByScene(String scene) {
        if(decrypt_string.decrypt(new int[]{28823,212,219,214,222,218,200,197,210,192,214,197,211}).equals(scene)) {
            Docking.showToast(decrypt_string.decrypt(new int[]{6021,20179,17716,18938,17359,17654,19331,18565,20046,171,171,171}));
        }
        YDSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                String rewardScene = decrypt_string.decrypt(new int[]{49585,242,253,240,248,252,238,227,244,230,240,227,245});
                // This dialog is built with a third argument of false and shown before the ad is
                // requested. It opens only when y1.v() is true and scene matches; a null context
                // skips it without any other feedback.
                if(y1.v()&&rewardScene.equals(scene)) {
                    if(YDUniAdSDK.getInstance().getContext() != null) {
                        Context context = YDUniAdSDK.getInstance().getContext();
                        SafeCount3Dialog count3Dialog = new SafeCount3Dialog(context, decrypt_string.decrypt(new int[]{51004,40554,38285,39235,37750,37967,39738,38972,40695,18,18,18}), false);
                        count3Dialog.show();
                    }
                }
                // Each call creates a new listener that captures scene, so scene checks happen per
                // request while isReward is shared by all requests.
                YDUniAdSDK.getInstance().showAdByScene(YDUniAdSDK.getInstance().getContext(), scene, new IAdListener() {
                    @Override
                    public void onLoaded() {
                    }

                    @Override
                    public void onLoaded(LoadAdData loadAdData) {

                    }

                    @Override
                    public void onFailed(int i, String s) {
                        String rewardScene = decrypt_string.decrypt(new int[]{32278,85,90,87,95,91,73,68,83,65,87,68,82});
                        if(scene.equals(rewardScene)) {
                            // Removing first leaves at most one pending failure. For example, two
                            // quick failures for the scene produce one report 800 ms after the
                            // later one, not two.
                            MAIN_HANDLER.removeCallbacks(delayFailRunnable);
                            MAIN_HANDLER.postDelayed(delayFailRunnable, 800);
                        }
                    }

                    @Override
                    public void onShow() {
                        String rewardScene = decrypt_string.decrypt(new int[]{62859,200,199,202,194,198,212,217,206,220,202,217,207});
                        if(scene.equals(rewardScene)) {
                            // A show that starts inside the 800 ms window cancels the pending
                            // failure, so the game gets no failure report for an ad that did
                            // appear.
                            MAIN_HANDLER.removeCallbacks(delayFailRunnable);
                        }
                    }

                    @Override
                    public void onClicked() {
                    }

                    @Override
                    public void onClosed() {
                        String rewardScene = decrypt_string.decrypt(new int[]{25486,205,194,207,199,195,209,220,203,217,207,220,202});
                        // Only the matching scene reports to the game.
                        if (scene.equals(rewardScene)) {
                            // Example: onReward followed by onClosed reports success. onClosed
                            // with no reward event reports failure and, when y1.v() is true and a
                            // context exists, also opens a dialog.
                            if (isReward) {
                                JavaUnity.RewardCallBackSeccess();
                            } else {
                                JavaUnity.RewardCallBackFail();
                                if(y1.v()) {
                                    if (YDUniAdSDK.getInstance().getContext() != null) {
                                        Context context = YDUniAdSDK.getInstance().getContext();
                                        SafeCount3Dialog count3Dialog = new SafeCount3Dialog(context, decrypt_string.decrypt(new int[]{15422,25153,26740,23316,22675,26546}));
                                        count3Dialog.show();
                                    }
                                }
                            }
                        }
                        // Cleared on every close, even for a scene that does not match, so closing
                        // another scene drops a reward that was already recorded.
                        isReward = false;
                    }

                    @Override
                    public void onNativeAdLoaded(NativeAdData nativeAdData) {

                    }

                    @Override
                    public void onReward(String is, int i) {
                        // Sets the flag without checking the scene or the arguments; the close of
                        // the matching scene decides whether it counts.
                        isReward = true;
                    }

                    @Override
                    public void onAdStyleReward() {
                        isReward = true;
                    }

                    @Override
                    public void onSkip() {

                    }

                    @Override
                    public void onNativeReward(String i, int i1) {
                    }
                });
            }
        });
    }

    /**
     * Every listener event is ignored, so delayed shows never report reward or failure to the
     * game. delayMillis is passed through unchanged.
     */
    public void delayShowAdByScene(String sceneName, long delayMillis) {
        // The context is read when the call is made and passed to the SDK with delayMillis; this
        // method adds no thread switch of its own.
        YDUniAdSDK.getInstance().delayShowAdByScene(YDUniAdSDK.getInstance().getContext(), sceneName,delayMillis, new IAdListener() {
            @Override
            public void onLoaded() {
            }

            @Override
            public void onLoaded(LoadAdData loadAdData) {

            }

            @Override
            public void onFailed(int i, String s) {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onClicked() {
            }

            @Override
            public void onClosed() {
            }

            @Override
            public void onNativeAdLoaded(NativeAdData nativeAdData) {

            }

            @Override
            public void onReward(String is, int i) {
            }

            @Override
            public void onAdStyleReward() {

            }

            @Override
            public void onSkip() {

            }

            @Override
            public void onNativeReward(String i, int i1) {

            }
        });
    }

    public void doLoginReport(String openid, int type, String accessToken) {
        Map<String, Object> map = new HashMap<>();
        map.put(decrypt_string.decrypt(new int[]{45659,62,45,62,53,47,21,58,54,62}), openid);
        map.put(decrypt_string.decrypt(new int[]{44117,39,48,38,32,57,33,22,58,49,48}), type);
        map.put(decrypt_string.decrypt(new int[]{23111,53,34,52,50,43,51,10,52,32}), accessToken);
    }
}
