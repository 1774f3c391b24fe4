/*
 * Binds the strictly necessary consent row, keeping the consent category and the settings view
 * model in fields of the base class. Each setter stores its value and schedules a rebind, yet
 * executeBindings only clears the dirty flag, so neither value reaches a view through this
 * binding.
 */
package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.aa.swipe.consent.category.model.ConsentCategory;
import com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel;

/**
 * Binding of view_strictly_necessary_consent: the strictly necessary category row ConsentSettingsFragment adds,
 * holding the category and the settings view model. No bound expressions.
 */
public class ViewStrictlyNecessaryConsentBinding extends ConsentStrictlyNecessaryBinding {

    private long mDirtyFlags = -1L;

    public ViewStrictlyNecessaryConsentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With a field count of 0, the category and view model are plain references and are not
        // observed for changes.
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCategory(@Nullable ConsentCategory category) {
        // A null category is accepted and stored as is; no view depends on it.
        this.mCategory = category;
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ConsentSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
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
        // Both values must go through their setters, since every variable id is refused here.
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
