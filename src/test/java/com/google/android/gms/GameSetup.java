/*
 * Before every test, clears the static state that outlives a test, then runs Docking's hooks in
 * the game's lifecycle order and initialises the SDK with the new Activity. Subclasses drive the
 * main looper through idle and idleFor.
 */
package com.google.android.gms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.tendcloud.tenddata.y1;
import com.uniadsdk.plugin.YDUniAdSDK;
import com.unigame.android.JavaUnity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the plug-in as the game does, with a fresh Activity and the stand-ins' state cleared. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameSetup {

    protected Activity activity;
    /**
     * The SDK is one shared instance, so startGame has to clear its scenes.
     */
    protected final YDUniAdSDK sdk = YDUniAdSDK.getInstance();

    @Before
    public void startGame() {
        y1.blacklisted = false;
        y1.userId = null;
        JavaUnity.HEARD.clear();
        sdk.scenes.clear();
        Docking.lastShieldState = -1000;
        // Without this reset, the helper from an earlier test's Activity would be reused instead
        // of a view being added to the new one.
        Docking.pandaFloatHelper = null;
        Application app = RuntimeEnvironment.getApplication();
        Docking.fromApplicationAttachBaseContext(app);
        Docking.fromApplicationOnCreate(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Docking.fromActivityOnCreate(activity);
        sdk.init(activity);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the main looper's clock by ms and runs whatever falls due, such as the 800 ms
     * failure report and the dialog's ticks.
     */
    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
