/*
 * A frame layout that, while keepSquare is true, uses the width measure spec for both width and
 * height.
 */
package com.meetme.util.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    public boolean keepSquare = true;

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with an EXACTLY 300 px width spec, the height is also measured as 300 px; with
        // keepSquare false, the real height spec is used.
        super.onMeasure(widthMeasureSpec, this.keepSquare ? widthMeasureSpec : heightMeasureSpec);
    }
}
