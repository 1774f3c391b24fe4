/*
 * Implements the footer binding with nothing bound: setViewModel only stores the reference that
 * getViewModel returns. The constructor tags the root and marks the binding dirty, and
 * executeBindings just clears the flag, so a rebind never changes a view.
 */
package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.aa.swipe.profile.setting.viewmodel.ProfileSettingViewModel;

/**
 * No bound expressions: the view model is held for the code that reads it back.
 */
public class ViewProfileSettingFooterBindingImpl extends ViewProfileSettingFooterBinding {

    private long mDirtyFlags = -1L;

    public ViewProfileSettingFooterBindingImpl(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ProfileSettingViewModel viewModel) {
        // No rebind is requested, since no expression reads the view model; getViewModel returns
        // the new value at once.
        mViewModel = viewModel;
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
        // Every variable id is refused, so the view model is set only through setViewModel.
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
