/*
 * Base binding for a partner consent row, exposing a LinearLayout with partner details and a
 * SwitchCompat, and holding a ConsentPartnerViewModel that a concrete subclass assigns through the
 * abstract setViewModel. The static inflate methods name the layout by its numeric resource id and
 * return the binding created by ViewDataBinding.inflateInternal.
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

import com.aa.swipe.consent.partner.viewmodel.ConsentPartnerViewModel;

public abstract class PartnerConsentBinding extends ViewDataBinding {

    protected ConsentPartnerViewModel mViewModel;
    @NonNull
    public final LinearLayout partnerDetailsRoot;
    @NonNull
    public final SwitchCompat partnerSwitch;

    public PartnerConsentBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout partnerDetailsRoot
        , SwitchCompat partnerSwitch
    ) {
        super(bindingComponent, root, localFieldCount);
        this.partnerDetailsRoot = partnerDetailsRoot;
        this.partnerSwitch = partnerSwitch;
    }

    public abstract void setViewModel(ConsentPartnerViewModel consentPartnerViewModel);

    public ConsentPartnerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PartnerConsentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static PartnerConsentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout is given as a raw resource id instead of an R.layout constant, so this value
        // has to match the id the build assigns to the intended layout.
        return (PartnerConsentBinding) ViewDataBinding.inflateInternal(inflater, 2131558552, root, attachToRoot, bindingComponent);
    }
}
