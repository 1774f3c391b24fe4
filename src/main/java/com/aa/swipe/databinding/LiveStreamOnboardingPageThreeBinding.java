/*
 * Keeps an optional array of background colours for the third onboarding page and tracks whether a
 * binding pass is still owed. The constructor marks the binding dirty. setBackgroundColors stores
 * the array and requests a rebind, and executeBindings clears the flags so hasPendingBindings
 * turns false. inflate and bind share one path, and bind reuses a binding already tagged on the
 * view.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;

/**
 * Binding of live_stream_onboarding_page_three: page three of the live streaming onboarding; the two background colours are the accent shades.
 */
public class LiveStreamOnboardingPageThreeBinding extends ViewDataBinding {
    /**
     * Null until setBackgroundColors runs; the array reference is kept as passed, so the caller's
     * later edits to it show through getBackgroundColors.
     */
    @Nullable
    private Integer[] mBackgroundColors;

    /**
     * Starts at -1 with every bit set; the constructor's invalidateAll narrows it to 0x1, and
     * either value means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public LiveStreamOnboardingPageThreeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Tagging the root is what lets DataBindingUtil.getBinding in bind find this instance
        // again.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LiveStreamOnboardingPageThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.live_stream_onboarding_page_three, root, attachToRoot));
    }

    @NonNull
    public static LiveStreamOnboardingPageThreeBinding bind(@NonNull View view) {
        LiveStreamOnboardingPageThreeBinding binding = DataBindingUtil.getBinding(view);
        // Binding the same view twice hands back the first instance instead of creating another.
        return binding != null ? binding : new LiveStreamOnboardingPageThreeBinding(null, view);
    }

    public void setBackgroundColors(@Nullable Integer[] backgroundColors) {
        this.mBackgroundColors = backgroundColors;
        requestRebind();
    }

    @Nullable
    public Integer[] getBackgroundColors() {
        return mBackgroundColors;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the colours are set only through the typed setter.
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
