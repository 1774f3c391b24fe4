/*
 * Image view that can be checked, exposing the flag as the state_checked drawable state so
 * selectors can switch images. Changing the flag refreshes the drawable state, which in turn
 * invalidates the view so it redraws.
 */
package io.wondrous.sns.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An extension of {@link AppCompatImageView} that adds a state that indicates that the view is checked.
 *
 */
public class SnsImageView extends AppCompatImageView implements Checkable {

    public static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };
    public boolean checked = false;


    public SnsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

        @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so the checked state fits when merged in.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value does nothing, so no needless refresh happens.
        if (checked != this.checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!this.checked);
    }
}
