/*
 * A square loading ring that spins forever: the background is an oval sweep gradient between two
 * attribute colors, and onDraw clears a centered circle to cut a transparent hole. onMeasure fixes
 * the square size and the hole radius before any drawing, so onDraw uses the values from the last
 * measure pass. The rotation starts in the constructor, and only if the system animator scale is
 * above zero.
 */
package com.meetme.util.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;

/**
 * Rotating loading spinner with a gradient.
 */
public class GradientSpinnerView extends View {

    /**
     * Ring width in pixels; getDimension defaults it to 10px when the attribute is absent.
     */
    public final float thickness;
    public float radius;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Side length of the square view, set in onMeasure; 0 until the first measure.
     */
    public int size = 0;

    public GradientSpinnerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientSpinnerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GradientSpinnerView, 0, 0);
        int start;
        int end;
        try {
            thickness = array.getDimension(R.styleable.GradientSpinnerView_thickness, 10f);
            start = array.getColor(R.styleable.GradientSpinnerView_start_gradient, Color.BLACK);
            end = array.getColor(R.styleable.GradientSpinnerView_end_gradient, Color.WHITE);
        } finally {
            array.recycle();
        }

        // Set up for "donut" view
        paint.setColor(Color.TRANSPARENT);
        // CLEAR erases the pixels under the circle, so the paint color doesn't matter.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The hardware layer keeps the CLEAR mode inside this view's own layer, so the hole shows
        // what lies behind the view instead of a black circle.
        setLayerType(LAYER_TYPE_HARDWARE, null);

        GradientDrawable d = new GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{start, end});
        d.setShape(GradientDrawable.OVAL);
        d.setGradientType(GradientDrawable.SWEEP_GRADIENT);
        setBackground(d);

        // A scale of 0 means the user turned animations off, so the spinner stays still; the
        // setting defaults to 1 when missing.
        if (isAnimationEnabled()) {
            // Rotates about the view's own center: one turn every 2000 ms at a steady speed,
            // repeating forever.
            RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setInterpolator(new LinearInterpolator());
            rotate.setDuration(2000);
            rotate.setRepeatCount(Animation.INFINITE);
            startAnimation(rotate);
        }
    }

    public final boolean isAnimationEnabled() {
        return Settings.Global
            .getFloat(getContext().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f) > 0f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Calculate view center
        float cx = (float) size / 2;
        float cy = (float) size / 2;

        // Draw donut-hole
        canvas.drawCircle(cx, cy, radius, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Forces a square from the smaller side; radius leaves thickness on each side, e.g. size
        // 100 and thickness 10 give (100 - 20) / 2 = 40, and it is never below 1.
        size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        radius = Math.max(1f, ((float) size - (thickness * 2)) / 2);
        setMeasuredDimension(size, size);
    }
}
