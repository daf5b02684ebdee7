/* Stand-in for the Unity side of the game that hears of the shield; it records in JavaUnity.HEARD. */
package com.unigame.android;

public class Helper {

    public static void onShield() {
        JavaUnity.hear("onShield");
    }
}
