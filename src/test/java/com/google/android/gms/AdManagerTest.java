/*
 * Checks what the game hears from the ad flow. Each test requests ads through Docking, idles or
 * advances the main looper, fires the SDK's last listener by hand, and then reads JavaUnity.HEARD,
 * the SDK's scenes, the toasts and the dialogs. Fired events take effect at once, while requests
 * and the failure path run from posted or delayed main-looper tasks.
 */
package com.google.android.gms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.tendcloud.tenddata.y1;
import com.uniadsdk.bx.IAdListener;
import com.unigame.android.JavaUnity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;

public class AdManagerTest extends GameSetup {

    /**
     * Requests the reward video and idles, so the posted request reaches the SDK, then returns the
     * listener that request registered.
     */
    private IAdListener showRewardVideo() {
        Docking.ShowRewardVideo();
        idle();
        return sdk.lastListener;
    }

    @Test
    public void rewardVideoTellsTheGameSuccessAfterARewardAndFailAfterACloseWithout() {
        Docking.ShowRewardVideo();
        // The toast comes straight away, but the scene is added only once the main looper is
        // idled.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(sdk.scenes.isEmpty());
        idle();
        assertEquals(1, sdk.scenes.size());

        IAdListener ad = sdk.lastListener;
        ad.onShow();
        ad.onReward("coin", 1);
        ad.onClosed();
        assertEquals(List.of("RewardCallBackSeccess"), JavaUnity.HEARD);

        JavaUnity.HEARD.clear();
        showRewardVideo().onClosed();
        assertEquals(List.of("RewardCallBackFail"), JavaUnity.HEARD);
    }

    @Test
    public void aFailedRewardVideoTellsTheGameFailAfter800msWithAToast() {
        showRewardVideo().onFailed(3, "no fill");
        // Clears the toast that ShowRewardVideo already showed, so the counts below see only the
        // failure's toast.
        ShadowToast.reset();
        // 799 ms and then 1 ms bracket the 800 ms delay: nothing happens before it, and the fail
        // call and exactly one toast come at it.
        idleFor(799);
        assertTrue(JavaUnity.HEARD.isEmpty());
        assertEquals(0, ShadowToast.shownToastCount());
        idleFor(1);
        assertEquals(List.of("RewardCallBackFail"), JavaUnity.HEARD);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aRewardVideoThatShowsWithin800msOfAFailureTellsTheGameNothing() {
        IAdListener ad = showRewardVideo();
        ad.onFailed(3, "retry");
        idleFor(500);
        // A show at 500 ms, inside the 800 ms window, is expected to cancel the pending fail
        // report.
        ad.onShow();
        idleFor(1000);
        assertTrue(JavaUnity.HEARD.isEmpty());
    }

    @Test
    public void aBlacklistedUserGetsTheCountdownDialogBeforeTheAdOnACloseAndOnAFailure() {
        y1.blacklisted = true;
        IAdListener ad = showRewardVideo();
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(before instanceof SafeCount3Dialog);
        assertTrue(before.isShowing());
        assertFalse(shadowOf(before).isCancelable());
        // 2500 ms falls before the countdown's third tick, and the dismiss comes at 3000 ms.
        idleFor(2500);
        assertTrue(before.isShowing());
        idleFor(500);
        assertFalse(before.isShowing());

        ad.onClosed();
        assertEquals(List.of("RewardCallBackFail"), JavaUnity.HEARD);
        // The close shows a second countdown dialog, and the failure shows a third once its 800 ms
        // pass.
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        ad.onFailed(3, "no fill");
        idleFor(800);
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void eachGameMomentAsksForItsOwnSceneAndItsCloseTellsTheGameNothing() {
        Docking.ShowRewardVideo();
        Docking.OnClickStart();
        Docking.UISettings();
        Docking.Finish();
        Docking.UIFail();
        Docking.OnClickContinue();
        Docking.OnClickCollect();
        idle();
        assertEquals(7, sdk.scenes.size());
        // The first six scenes are all different, and no later moment reuses the reward video's
        // scene; the seventh scene is not checked against scenes 2 to 6.
        assertEquals(6, new HashSet<>(sdk.scenes.subList(0, 6)).size());
        assertFalse(sdk.scenes.subList(1, 7).contains(sdk.scenes.get(0)));

        IAdListener ad = sdk.lastListener;
        ad.onFailed(3, "no fill");
        idleFor(800);
        // The listener here belongs to the last request, OnClickCollect, so neither its failure
        // nor its close reaches the game.
        ad.onClosed();
        assertTrue(JavaUnity.HEARD.isEmpty());
    }

    @Test
    public void aRewardFromAnotherSceneTellsTheGameNoSuccessOnThatCloseOrOnLaterOnes() {
        Docking.OnClickCollect();
        idle();
        IAdListener other = sdk.lastListener;
        other.onReward("coin", 1);
        other.onClosed();
        showRewardVideo().onClosed();
        assertEquals(List.of("RewardCallBackFail"), JavaUnity.HEARD);
    }

    @Test
    public void aDelayedAdReachesTheSdkWithItsSceneAndDelayAndTellsTheGameNothing() {
        // There is no idle here: the delayed request reaches the SDK synchronously, with its delay
        // handed over unchanged.
        Docking.delayShowAdByScene("level_end", 1500);
        assertEquals(List.of("level_end"), sdk.scenes);
        assertEquals(1500, sdk.lastDelay);

        IAdListener ad = sdk.lastListener;
        ad.onReward("coin", 1);
        ad.onClosed();
        ad.onFailed(3, "no fill");
        idleFor(1000);
        assertTrue(JavaUnity.HEARD.isEmpty());
    }

    @Test
    public void theLoginReportTellsTheGameNothing() {
        AdManager.getInstance().doLoginReport("openid", 1, "token");
        assertTrue(JavaUnity.HEARD.isEmpty());
    }
}
