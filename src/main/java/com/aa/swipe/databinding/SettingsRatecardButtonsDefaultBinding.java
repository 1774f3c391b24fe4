package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/settings_ratecard_buttons: the same views and variables as the sw300dp variant (SettingsUpsellBindingImpl).
 */
public class SettingsRatecardButtonsDefaultBinding extends SettingsUpsellBindingImpl {
    public SettingsRatecardButtonsDefaultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
