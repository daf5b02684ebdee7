/* Stand-in for the channel SDK: it runs work on the main thread. */
package com.ydtx.rhsdk;

import android.os.Handler;
import android.os.Looper;

public class YDSDK {

    private static final YDSDK INSTANCE = new YDSDK();

    public static YDSDK getInstance() {
        return INSTANCE;
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
