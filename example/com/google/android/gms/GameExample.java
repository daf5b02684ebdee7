/*
 * Drives the plug-in through one session in lifecycle order: the Application's attach and create
 * hooks, then the Activity's, then the ad SDK's init with that Activity. Docking posts its ad
 * requests to the main looper, so the run idles the looper after each game moment before it reads
 * what the SDK was handed. The listener the SDK kept is then fired by hand in the order an ad
 * plays. The shared records are printed last: JavaUnity.HEARD, the SDK's scenes, the shadow toasts
 * and the content view's first child.
 */
package com.google.android.gms;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import com.uniadsdk.bx.IAdListener;
import com.uniadsdk.plugin.YDUniAdSDK;
import com.unigame.android.JavaUnity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * The game's part, played under Robolectric: its Application and Activity start the plug-in, its
 * scripts show the shield, a reward video and an ad at the start, and the ad network plays the
 * reward video through. It asserts nothing: it prints what happened.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() {
        Application app = RuntimeEnvironment.getApplication();
        Docking.fromApplicationAttachBaseContext(app);
        Docking.fromApplicationOnCreate(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Docking.fromActivityOnCreate(activity);
        YDUniAdSDK sdk = YDUniAdSDK.getInstance();
        sdk.init(activity);

        Docking.toShield();
        Docking.ShowRewardVideo();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        IAdListener ad = sdk.lastListener;
        ad.onShow();
        // Reward before close: the tests expect this order to make the game hear
        // RewardCallBackSeccess, while a close alone gives RewardCallBackFail.
        ad.onReward("coin", 1);
        ad.onClosed();
        Docking.OnClickStart();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        ViewGroup content = activity.findViewById(android.R.id.content);
        System.out.println("The game heard: " + JavaUnity.HEARD);
        System.out.println("The ad SDK was asked for the scenes: " + sdk.scenes);
        System.out.println("Toasts shown: " + ShadowToast.shownToastCount()
                + ", the last: \"" + ShadowToast.getTextOfLatestToast() + "\"");
        System.out.println("The floating helper's arc text: \""
                + content.getChildAt(0).getContentDescription() + "\"");
    }
}
