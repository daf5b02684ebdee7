/*
 * Stand-in for the ad SDK. It plays no ad: it keeps each request it is given (the scenes asked
 * for in order, the last delay, the last listener), and whoever plays the ad network (the
 * example, a test) reads them and fires the listener's events.
 */
package com.uniadsdk.plugin;

import android.content.Context;

import com.uniadsdk.bx.IAdListener;

import java.util.ArrayList;
import java.util.List;

public class YDUniAdSDK {

    private static final YDUniAdSDK INSTANCE = new YDUniAdSDK();

    private Context context;

    /** The scenes asked for, in call order. */
    public final List<String> scenes = new ArrayList<>();

    /** The delay of the last delayed request. */
    public long lastDelay;

    /** The listener of the last request. */
    public IAdListener lastListener;

    public static YDUniAdSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void showAdByScene(Context context, String scene, IAdListener listener) {
        scenes.add(scene);
        lastListener = listener;
    }

    public void delayShowAdByScene(Context context, String scene, long delayMillis, IAdListener listener) {
        showAdByScene(context, scene, listener);
        lastDelay = delayMillis;
    }
}
