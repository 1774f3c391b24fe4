/*
 * Hides a floating button while content scrolls down, and shows it when content scrolls up or
 * stops moving. Nested vertical scroll events go to the animated show and hide helpers in
 * FabHelper, and only events whose vertical movement was fully consumed count.
 */
package com.meetme.util.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public class FabViewBehavior extends CoordinatorLayout.Behavior<View> {

    public FabViewBehavior() {}
    
    public FabViewBehavior(Context context, AttributeSet attributeSet) {
        // Nothing to do here, but allows us xml configuration.
    }
    
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes) {
        // Takes part in any vertical nested scroll and otherwise leaves the choice to the base
        // class.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL ||
                super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target,
                              int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Acts only when the scrolling view used all vertical movement. A dyConsumed of 12 hides
        // the button, and 0 or -12 shows it.
        if (dyUnconsumed == 0) {
            if (dyConsumed <= 0) {
                FabHelper.animateFabShow(child, true);
            } else {
                FabHelper.animateFabHide(child, true);
            }
        }
    }
}
