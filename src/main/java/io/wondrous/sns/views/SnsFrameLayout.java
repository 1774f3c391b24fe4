/*
 * Frame layout that honours a maximum width and height read from XML. The limits are loaded at
 * construction and applied in onMeasure by tightening the measure specs before the normal frame
 * measurement; a limit of zero, the default, leaves that dimension unconstrained.
 */
package io.wondrous.sns.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.aa.swipe.R;

public class SnsFrameLayout extends FrameLayout {

    /**
     * Sizes in pixels; zero or less means no cap, and the context-only constructor leaves both at
     * zero.
     */
    public int maxWidth;
    public int maxHeight;

    public SnsFrameLayout(Context context) {
        super(context);
    }

    public SnsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public SnsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.SnsFrameLayout);
        // Dimensions are converted from their XML units to whole pixels.
        maxWidth = styledAttributes.getDimensionPixelSize(R.styleable.SnsFrameLayout_android_maxWidth, 0);
        maxHeight = styledAttributes.getDimensionPixelSize(R.styleable.SnsFrameLayout_android_maxHeight, 0);
        styledAttributes.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpec = widthMeasureSpec;
        // A positive limit caps the parent's size; the parent's mode is kept, or AT_MOST is used
        // when the parent leaves the size unspecified.
        if (maxWidth > 0) {
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            // With maxWidth 300: EXACTLY 500 becomes EXACTLY 300, AT_MOST 200 stays AT_MOST 200,
            // and UNSPECIFIED becomes AT_MOST 300.
            widthSpec = mode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(widthMeasureSpec), maxWidth), mode);
        }
        int heightSpec = heightMeasureSpec;
        if (maxHeight > 0) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            heightSpec = mode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(heightMeasureSpec), maxHeight), mode);
        }
        // Children are measured against the capped specs, so they also see the limit.
        super.onMeasure(widthSpec, heightSpec);
    }
}
