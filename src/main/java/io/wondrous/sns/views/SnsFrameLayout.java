package io.wondrous.sns.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.aa.swipe.R;

public class SnsFrameLayout extends FrameLayout {

    /**
     * 0 means no limit; the one-argument constructor leaves both limits at 0.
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
        maxWidth = styledAttributes.getDimensionPixelSize(R.styleable.SnsFrameLayout_android_maxWidth, 0);
        maxHeight = styledAttributes.getDimensionPixelSize(R.styleable.SnsFrameLayout_android_maxHeight, 0);
        styledAttributes.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpec = widthMeasureSpec;
        // A positive limit replaces the parent's spec entirely with AT_MOST, so the parent's own
        // mode and size are ignored.
        if (maxWidth > 0) {
            widthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
        }
        int heightSpec = heightMeasureSpec;
        if (maxHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
