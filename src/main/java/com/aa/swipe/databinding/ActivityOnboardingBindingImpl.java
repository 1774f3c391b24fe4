/*
 * Concrete onboarding binding: it resolves the content frame and the progress bar by id once, in
 * the constructor, and its bind pass only clears the pending flag.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.aa.swipe.R;

/**
 * No bound expressions: the views are found by id under the root, and the dirty flag only says whether a bind
 * is pending.
 */
public class ActivityOnboardingBindingImpl extends ActivityOnboardingBinding {

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 1; executeBindings
     * clears them to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityOnboardingBindingImpl(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (FrameLayout) root.findViewById(R.id.contentPanel),
                (ProgressBar) root.findViewById(R.id.onboarding_loading));
        // Tags the root, so a later bind call on the same view finds this binding instead of
        // building another one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
