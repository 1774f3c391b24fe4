/*
 * Attaches to a view_streaks_rewards_toast root and stores a streaks toasts view model for callers
 * to read back. Binding passes only clear the single dirty flag that the constructor and
 * invalidateAll set.
 */
package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel;

/**
 * Binding of view_streaks_rewards_toast: the rewards toast the nav bar includes and makes
 * clickable. It holds the streaks view model; its views bind nothing.
 */
public class StreaksRewardsToastBinding extends ViewDataBinding {
    @Nullable
    private StreaksToastsViewModel mViewModel;

    /**
     * -1 keeps the binding pending until the first executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public StreaksRewardsToastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable StreaksToastsViewModel viewModel) {
        this.mViewModel = viewModel;
        // Sets no dirty bit, so a model change alone does not make hasPendingBindings true.
        requestRebind();
    }

    @Nullable
    public StreaksToastsViewModel getViewModel() {
        return mViewModel;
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
        // Returns false for every id, so a model offered through setVariable is not stored; only
        // setViewModel stores it.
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
