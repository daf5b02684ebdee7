/*
 * Counts down by rescheduling one Runnable on a main-looper Handler. onStart resets the count and
 * runs the Runnable at once, and each run shows the count and posts itself again a second later.
 * The run that finds zero dismisses the dialog, and onStop drops any run still pending.
 */
package com.google.android.gms;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows its message and the seconds left, counting 3, 2, 1 once a second, then dismisses itself.
 */
public class SafeCount3Dialog extends Dialog {

    private static final int SECONDS = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView countView;
    private int secondsLeft;

    /**
     * Traced from onStart at 0 ms: it shows 3, at 1000 ms it shows 2, at 2000 ms it shows 1, and
     * at 3000 ms it finds 0 and dismisses, so the dialog stays up for three seconds.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft == 0) {
                dismiss();
                return;
            }
            countView.setText(String.valueOf(secondsLeft));
            secondsLeft--;
            handler.postDelayed(this, 1000);
        }
    };

    public SafeCount3Dialog(Context context) {
        this(context, null);
    }

    public SafeCount3Dialog(Context context, String message) {
        this(context, message, true);
    }

    /**
     * A null message leaves only the count line, and the two shorter constructors make the dialog
     * cancelable.
     */
    public SafeCount3Dialog(Context context, String message, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        if (message != null) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            layout.addView(messageView);
        }
        countView = new TextView(context);
        layout.addView(countView);
        setContentView(layout);
    }

    @Override
    protected void onStart() {
        super.onStart();
        secondsLeft = SECONDS;
        tick.run();
    }

    @Override
    protected void onStop() {
        // Removing the pending run stops a dismissed or cancelled dialog from ticking on, and
        // keeps a second show from running two countdowns at once.
        handler.removeCallbacks(tick);
        super.onStop();
    }
}
