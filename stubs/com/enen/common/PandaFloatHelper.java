/*
 * Stand-in for the maker's floating-icon widget. It adds one small floating View over the
 * Activity's content: a solid circle as a placeholder for the icon, coloured by state, with the
 * arc text along an arc above it. Its content description is the arc text; a click calls the
 * listener.
 */
package com.enen.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PandaFloatHelper {

    public interface OnPandaClickListener {
        void onPandaClick();
    }

    private final Activity activity;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arc = new Path();
    private FloatView view;
    private OnPandaClickListener listener;
    private String arcText = "";
    private float sweepDeg;
    private boolean headToCenter;
    private boolean keepUpright;
    private int state;

    public PandaFloatHelper(Activity activity) {
        this.activity = activity;
    }

    public void setArcText(String text) {
        arcText = text;
    }

    public void setArcTextStyle(float sizePx, int color, float scaleX) {
        textPaint.setTextSize(sizePx);
        textPaint.setColor(color);
        textPaint.setTextScaleX(scaleX);
    }

    public void setArcSweepDeg(float deg) {
        sweepDeg = deg;
    }

    public void setArcTextHeadToCenter(boolean headToCenter) {
        this.headToCenter = headToCenter;
    }

    public void setArcTextKeepUpright(boolean keepUpright) {
        this.keepUpright = keepUpright;
    }

    public void setOnPandaClickListener(OnPandaClickListener listener) {
        this.listener = listener;
    }

    public void show(int state) {
        this.state = state;
        if (view == null) {
            view = new FloatView(activity);
            int size = (int) (96 * activity.getResources().getDisplayMetrics().density);
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(view, new FrameLayout.LayoutParams(size, size));
        }
        view.setContentDescription(arcText);
        view.invalidate();
    }

    private class FloatView extends View {

        FloatView(Context context) {
            super(context);
            setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPandaClick();
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() * 0.6f;
            float radius = getWidth() * 0.25f;
            circlePaint.setColor(state == 1 ? 0xFFC62828 : 0xFF2E7D32);
            canvas.drawCircle(cx, cy, radius, circlePaint);

            float arcRadius = radius + textPaint.getTextSize();
            RectF bounds = new RectF(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
            float span = Math.abs(sweepDeg);
            arc.reset();
            if (headToCenter && !keepUpright) {
                arc.addArc(bounds, 270 + span / 2, -span);
            } else {
                arc.addArc(bounds, 270 - span / 2, span);
            }
            canvas.drawTextOnPath(arcText, arc, 0, 0, textPaint);
        }
    }
}
