package io.wondrous.sns.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Behavior which depends on an {@link AppBarLayout} and, whenever it changes, pads it by the
 * measured height of the attached view.
 */
public class SnsLiveTabsBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * The (Context, AttributeSet) constructor below lets the behavior be created from a layout
     * attribute.
     */
    public SnsLiveTabsBehavior() {
        super();
    }

    public SnsLiveTabsBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Only an AppBarLayout is accepted as the dependency.
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, View child, View dependency) {
        // The app bar's top padding is set to the child's measured height, so 48 px tabs give 48
        // px of padding. Other padding sides are reset to 0, and true is returned on every call.
        dependency.setPaddingRelative(0, child.getMeasuredHeight(), 0, 0);
        return true;
    }
}
