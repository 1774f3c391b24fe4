/*
 * Linear layout that can be checked, adding state_checked to its drawable state and pushing the
 * checked flag to each direct child that implements Checkable, so a whole row can show as selected
 * at once.
 */
package io.wondrous.sns.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * An extension of {@link LinearLayout} that adds a property indicating that the group view is checked.
 *
 */
public class SnsLinearLayout extends LinearLayout implements Checkable {

    public static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };
    public boolean checked = false;

    public SnsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so the checked state can be merged in.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked != this.checked) {
            this.checked = checked;
            refreshDrawableState();
        }
        // Children are updated even when the layout's own flag is unchanged, so they resync to the
        // parent on every call; children that are not Checkable are skipped.
        final int n = getChildCount();
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            }
        }
    }

    @Override
    public void toggle() {
        setChecked(!this.checked);
    }
}
