/*
 * Draws a horizontal divider drawable under each visible RecyclerView child except the last,
 * taking the drawable either from the theme's listDivider attribute or from a given resource.
 */
package com.aa.swipe.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.DisplayUtils;

/**
 * Provides divider view for RecyclerView
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration
{
    private static final int[] ATTRS = new int[] {android.R.attr.listDivider};
    private Drawable mDivider;

    private int margingLeft = 0;
    private int margingTop = 0;
    private int margingRight = 0;
    private int margingBottom = 0;

    /**
     * Default divider will be used
     */
    public DividerItemDecoration(Context context) {
        // Reads the theme's list divider, and the TypedArray is recycled once the drawable has
        // been taken.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        mDivider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    /**
     * Custom divider will be used
     */
    public DividerItemDecoration(Context context, int resId) {
        mDivider = androidx.core.content.ContextCompat.getDrawable(context, resId);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The horizontal bounds are the parent's padded width, narrowed by the margins converted
        // from dp to pixels; with all margins at 0 the divider spans the content width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        left += DisplayUtils.dpToPx(parent.getContext(), margingLeft);
        right -= DisplayUtils.dpToPx(parent.getContext(), margingRight);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // The last visible child gets no divider, so none is drawn below the end of the
            // visible list.
            if (i != (childCount -1)) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Example: a child bottom of 200, a bottom margin of 8 and a divider 2 px tall
                // give bounds from 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
