/*
 * Declares the consent partner row's binding. The allow text and the partner switch are fixed at
 * construction, while the partner and the category view model are bindable variables whose setters
 * the subclass implements. setVariable routes id 58 to setPartner and id 102 to setViewModel, so
 * the row can be filled by id.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.consent.category.viewmodel.ConsentCategoryViewModel;
import consent.ConsentPartner;

/**
 * Base for one consent partner row: the allow text and the partner switch, bound to a
 * ConsentPartner and the category's ConsentCategoryViewModel.
 */
public abstract class PartnerItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView allowPartner;
    @NonNull
    public final SwitchCompat partnerSwitch;
    @Bindable
    protected ConsentPartner mPartner;
    /**
     * Returned by getViewModel; it is null until the subclass's setter stores one.
     */
    @Bindable
    protected ConsentCategoryViewModel mViewModel;

    protected PartnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView allowPartner
        , SwitchCompat partnerSwitch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allowPartner = allowPartner;
        this.partnerSwitch = partnerSwitch;
    }

    public abstract void setPartner(@Nullable ConsentPartner partner);

    @Nullable
    public ConsentPartner getPartner() {
        return mPartner;
    }

    public abstract void setViewModel(@Nullable ConsentCategoryViewModel viewModel);

    @Nullable
    public ConsentCategoryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids are the ones each setter in the subclass passes to notifyPropertyChanged.
        boolean variableSet = true;
        // Example: setVariable(58, partner) calls setPartner and returns true, while
        // setVariable(50, x) is refused with false and nothing is set. The value must match the
        // type for its id or the cast fails.
        if (58 == variableId) {
            setPartner((ConsentPartner) variable);
        }
        else if (102 == variableId) {
            setViewModel((ConsentCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
