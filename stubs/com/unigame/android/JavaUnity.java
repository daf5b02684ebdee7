/*
 * Stand-in for the Unity side of the game that hears reward results. Each call records its name,
 * in call order, in HEARD, which the example and the tests read.
 */
package com.unigame.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class JavaUnity {

    /** What the game heard, in call order (Helper's calls too). */
    public static final List<String> HEARD = new ArrayList<>();

    static void hear(String call) {
        Log.i("Unity", call);
        HEARD.add(call);
    }

    public static void RewardCallBackSeccess() {
        hear("RewardCallBackSeccess");
    }

    public static void RewardCallBackFail() {
        hear("RewardCallBackFail");
    }
}
