/*
 * Inflates the consent settings fragment layout and exposes its three container views and two view
 * models. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_consent_settings; the short one supplies DataBindingUtil's default component.
 * The result is cast to this abstract type, so the layout's binding must extend it. The setters
 * are abstract, and the getters return the protected fields as a subclass left them.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.consent.main.viewmodel.ConsentViewModel;
import com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel;

/**
 * fragment_consent_settings: the three containers the consent settings screen fills with category
 * rows (do-not-sell, permission categories, strictly necessary) and its two view models.
 */
public abstract class ConsentSettingsBinding2 extends ViewDataBinding {
    @NonNull
    public final FrameLayout doNotSellContainer;
    @NonNull
    public final LinearLayout permissionCategoryContainer;
    @NonNull
    public final FrameLayout strictlyNecessaryContainer;
    /**
     * This class never writes these; they stay null until a subclass setter assigns them.
     */
    protected ConsentViewModel mConsentViewModel;
    protected ConsentSettingsViewModel mViewModel;

    public ConsentSettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout doNotSellContainer, LinearLayout permissionCategoryContainer,
            FrameLayout strictlyNecessaryContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        // Containers are stored exactly as the constructor receives them; their types
        // (FrameLayout, LinearLayout, FrameLayout) are fixed by this signature.
        this.doNotSellContainer = doNotSellContainer;
        this.permissionCategoryContainer = permissionCategoryContainer;
        this.strictlyNecessaryContainer = strictlyNecessaryContainer;
    }

    public abstract void setConsentViewModel(@Nullable ConsentViewModel consentViewModel);

    public abstract void setViewModel(@Nullable ConsentSettingsViewModel viewModel);

    @NonNull
    public static ConsentSettingsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns null unless a default component has been set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConsentSettingsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it when attachToRoot is true,
        // and returns the binding built for it; a binding of another type throws
        // ClassCastException on this cast.
        return (ConsentSettingsBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_consent_settings, root, attachToRoot, component);
    }

    @Nullable
    public ConsentViewModel getConsentViewModel() {
        return mConsentViewModel;
    }

    @Nullable
    public ConsentSettingsViewModel getViewModel() {
        return mViewModel;
    }
}
