package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of auth_verifying_include. Only the app's data-binding mapper names it; it binds no views and no variables.
 */
public class AuthVerifyingIncludeBinding extends ViewDataBinding {
    private long mDirtyFlags = -1L;

    public AuthVerifyingIncludeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * The SMS screens pass their view model on to the include; it binds nothing from it.
     */
    public void setViewModel(@Nullable com.aa.swipe.auth.sms.vm.SmsAuthViewModel viewModel) {
        this.mViewModel = viewModel;
        notifyPropertyChanged(102);
    }

    @Nullable
    protected com.aa.swipe.auth.sms.vm.SmsAuthViewModel mViewModel;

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
