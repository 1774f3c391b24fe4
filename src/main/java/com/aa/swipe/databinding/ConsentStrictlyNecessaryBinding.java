/*
 * Holds the category and settings view model for the strictly necessary consent row. A concrete
 * subclass implements both setters, and the getters return the protected fields, which this class
 * never assigns.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.consent.category.model.ConsentCategory;
import com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel;

/**
 * The strictly necessary category row of the consent settings screen: the category and the
 * settings view model it binds.
 */
public abstract class ConsentStrictlyNecessaryBinding extends ViewDataBinding {
    protected ConsentCategory mCategory;
    protected ConsentSettingsViewModel mViewModel;

    public ConsentStrictlyNecessaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // No views are kept here; only the component, root and local field count pass to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCategory(@Nullable ConsentCategory category);

    public abstract void setViewModel(@Nullable ConsentSettingsViewModel viewModel);

    @Nullable
    public ConsentCategory getCategory() {
        return mCategory;
    }

    @Nullable
    public ConsentSettingsViewModel getViewModel() {
        return mViewModel;
    }
}
