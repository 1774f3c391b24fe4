/*
 * A tab layout that passes its clip-to-padding and clip-children settings on to the tab strip and
 * to each tab view, and gives each tab a layout weight of 1. The setter overrides record both
 * flags, onViewAdded copies them to the strip when it is added, and a listener on the strip copies
 * them to every tab added later. Changing a flag after the strip or a tab exists doesn't update
 * views already set up.
 */
package com.meetme.util.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selvetor.widget.StyledTabLayout;

import app.ui.res.ViewUtils;

public class SnsStyledTabLayout extends StyledTabLayout {

    /**
     * Copies of the last values passed to the clip setters; both are false until a setter is
     * called.
     */
    public boolean clipChildrenFlag;
    public boolean clipToPaddingFlag;

    public SnsStyledTabLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);

        // tabStrip has all the Tab views
        if (child instanceof LinearLayout) {
            final LinearLayout tabStrip = (LinearLayout) child;
            tabStrip.setClipToPadding(clipToPaddingFlag);
            tabStrip.setClipChildren(clipChildrenFlag);

            // Each tab added to the strip from now on gets weight 1 and the recorded clip flags.
            ViewUtils.setOnHierarchyChangeListener(tabStrip, new OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                    applyTabWeight(child);
                    if (child instanceof ViewGroup) {
                        final ViewGroup tabViewGroup = (ViewGroup) child;
                        tabViewGroup.setClipToPadding(clipToPaddingFlag);
                        tabViewGroup.setClipChildren(clipChildrenFlag);
                    }
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                }
            });
        }
    }

    @Override
    public void setClipToPadding(boolean clipToPadding) {
        super.setClipToPadding(clipToPadding);
        this.clipToPaddingFlag = clipToPadding;
    }

    @Override
    public void setClipChildren(boolean clipChildren) {
        super.setClipChildren(clipChildren);
        this.clipChildrenFlag = clipChildren;
    }

    private static void setWeightForTabView(View tabView) {
        ViewGroup.LayoutParams lp = tabView.getLayoutParams();
        // Only LinearLayout params have a weight; other params types are left unchanged. A weight
        // of 1 on every tab splits the strip's leftover width evenly.
        if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).weight = 1f;
        }
    }

    public static void applyTabWeight(View tabView) {
        setWeightForTabView(tabView);
    }
}
