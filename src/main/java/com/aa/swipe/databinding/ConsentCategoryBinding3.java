/*
 * Abstract data binding for a consent category row. It holds a switch and a partner container
 * taken from the inflated layout, plus the consent category view model that a concrete subclass
 * stores through setViewModel. Callers get an instance from inflate, which passes a layout id to
 * ViewDataBinding.inflateInternal and casts the result, so that layout's generated binding must be
 * a subtype of this class.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.consent.category.viewmodel.ConsentCategoryViewModel;

public abstract class ConsentCategoryBinding3 extends ViewDataBinding {

    @NonNull
    public final SwitchCompat categoryNewSwitch;
    @NonNull
    public final LinearLayout permissionPartnerContainer;
    /**
     * Never assigned in the code here, so it stays null until a subclass stores a view model.
     */
    protected ConsentCategoryViewModel mViewModel;

    public ConsentCategoryBinding3(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat categoryNewSwitch,
            LinearLayout permissionPartnerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryNewSwitch = categoryNewSwitch;
        this.permissionPartnerContainer = permissionPartnerContainer;
    }

    @NonNull
    public static ConsentCategoryBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component registered with DataBindingUtil, which is null when
        // none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConsentCategoryBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return (ConsentCategoryBinding3) ViewDataBinding.inflateInternal(inflater, 2131558551, root, attachToRoot, component);
    }

    public abstract void setViewModel(ConsentCategoryViewModel consentCategoryViewModel);

    public ConsentCategoryViewModel getViewModel() {
        return mViewModel;
    }

}
