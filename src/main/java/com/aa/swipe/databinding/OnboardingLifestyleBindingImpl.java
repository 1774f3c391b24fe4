/*
 * Binds the sign-in onboarding layout with no variables. The constructor finds six views by id
 * under the root, among them an AutoSwipeViewPager and the cover, passes them up, then tags the
 * root and marks itself dirty. setVariable refuses every id and executeBindings only clears the
 * dirty flag, so callers drive the views themselves.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.aa.swipe.R;
import com.aa.swipe.ui.AutoSwipeViewPager;

/**
 * Binding of onboarding_lifestyle (SignInActivity's content). The layout has no bound
 * expressions: the views are found by id under the root.
 */
public class OnboardingLifestyleBindingImpl extends OnboardingLifestyleBinding {

    /**
     * Starts with all bits set and stays non-zero until the first executeBindings, so
     * hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1L;

    public OnboardingLifestyleBindingImpl(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (FrameLayout) root.findViewById(R.id.block),
                (ImageView) root.findViewById(R.id.onboarding_lifestyle_image),
                (AutoSwipeViewPager) root.findViewById(R.id.onboarding_lifestyle_pager),
                (FrameLayout) root.findViewById(R.id.opacity_overlay),
                (FrameLayout) root.findViewById(R.id.scene_root),
                root.findViewById(R.id.signin_lifestyle_cover));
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
