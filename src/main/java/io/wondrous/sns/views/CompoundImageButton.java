package io.wondrous.sns.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.material.internal.CheckableImageButton;

import com.aa.swipe.R;

/**
 * Image button with a {@code checked} state that can be set from xml and observed by a listener.
 */
@SuppressLint("RestrictedApi")
public class CompoundImageButton extends CheckableImageButton {

    /**
     * True while the listener runs; it suppresses notifications from nested setChecked calls.
     */
    public boolean notifying;
    @Nullable
    public OnCheckedChangeListener listener;

    public CompoundImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initChecked(attrs);
    }

    public final void initChecked(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CompoundImageButton);
        boolean checked = a.getBoolean(R.styleable.CompoundImageButton_android_checked, false);
        // Runs from the constructor before any listener can be set, so the xml checked state never
        // notifies.
        setChecked(checked);
        a.recycle();
    }

    @Override
    public boolean isChecked() {
        return super.isChecked();
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick means click listeners already see the new state.
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // Compared before super.setChecked, so the listener fires only on a real change.
        final boolean changed = (isChecked() != checked);
        super.setChecked(checked);
        if (changed) {
            // A change made from inside the listener is applied but not reported. The listener
            // sees only the outer change.
            if (notifying) {
                // re-entrant call from the listener, do not notify again
                return;
            }
            notifying = true;
            if (listener != null) {
                listener.onCheckedChanged(this, checked);
            }
            notifying = false;
        }
    }

    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void toggle() {
        super.toggle();
    }

    /**
     * Interface definition for a callback to be invoked when the checked state
     * of this button changed.
     */
    public interface OnCheckedChangeListener {
        /**
         * Called when the checked state of a button has changed.
         *
         * @param buttonView The compound button view whose state has changed.
         * @param isChecked  The new checked state of buttonView.
         */
        void onCheckedChanged(CompoundImageButton buttonView, boolean isChecked);
    }
}
