/*
 * Spreads the children of a linear layout evenly over its free space by rewriting their margins
 * after the normal measure pass. Free space is the measured size minus padding and minus the
 * measured sizes of visible children; horizontally it becomes equal left and right margins,
 * vertically equal top margins.
 */
package io.wondrous.sns.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * It's like {@link LinearLayout} that distributes children views evenly: in vertical direction
 * by top margins, in horizontal direction by equal left/right margins.
 */
public class DistributeLayout extends LinearLayout {
    public DistributeLayout(final Context context) {
        super(context);
    }

    public DistributeLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The children's measured sizes are needed first, so the parent measure runs before any
        // margin is computed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (getChildCount() == 0) {
            return;
        }

        if (getOrientation() == HORIZONTAL) {
            int emptySpaceWidth = getMeasuredWidth() - (getPaddingLeft() + getPaddingRight());
            int visibleChildCount = 0;
            for (int i = 0, n = getChildCount(); i < n; i++) {
                if (getChildAt(i).getVisibility() == VISIBLE) {
                    visibleChildCount++;
                    emptySpaceWidth -= getChildAt(i).getMeasuredWidth();
                }
            }

            if (visibleChildCount == 0) {
                return;
            }
            // Each child gets half its share on either side: width 1000 with two visible 200-wide
            // children leaves 600, so 150 per side. Children that overflow give a negative margin.
            int margin = emptySpaceWidth / visibleChildCount / 2;

            // Every child's params are rewritten here, whatever its visibility.
            for (int i = 0, n = getChildCount(); i < n; i++) {
                final View child = getChildAt(i);
                final MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
                layoutParams.leftMargin = margin;
                layoutParams.rightMargin = margin;
            }
        } else {
            int emptySpaceHeight = getMeasuredHeight() - (getPaddingTop() + getPaddingBottom());
            // Only visible children's heights are subtracted here, as in the horizontal
            // branch.
            int visibleChildCount = 0;
            for (int i = 0, n = getChildCount(); i < n; i++) {
                if (getChildAt(i).getVisibility() == VISIBLE) {
                    visibleChildCount++;
                    emptySpaceHeight -= getChildAt(i).getMeasuredHeight();
                }
            }
            // Dividing by count plus one leaves one share unused after the last child: height 1000
            // with three visible 200-high children leaves 400, so each top margin is 100. With no
            // visible children this divides by one and the result is not applied.
            final int margin = emptySpaceHeight / (visibleChildCount + 1);

            for (int i = 0, n = getChildCount(); i < n; i++) {
                final View child = getChildAt(i);
                if (child.getVisibility() == VISIBLE) {
                    MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
                    layoutParams.topMargin = margin;
                }
            }
        }
    }
}
