/*
 * Holds the two buttons of the location-permission layout and inflates that layout through data
 * binding, with either the default binding component or one given by the caller.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LocationPermissionBinding extends ViewDataBinding {

    @NonNull
    public final Button locationCancelButton;

    @NonNull
    public final Button locationSettingsButton;

    public LocationPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button locationCancelButton, Button locationSettingsButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.locationCancelButton = locationCancelButton;
        this.locationSettingsButton = locationSettingsButton;
    }

    @NonNull
    public static LocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the root view
     * itself; the cast throws ClassCastException unless the layout's binding extends this type.
     */
    @Deprecated
    @NonNull
    public static LocationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // 2131558636: location permission layout resource id
        return (LocationPermissionBinding) ViewDataBinding.inflateInternal(inflater, 2131558636, null, false, component);
    }
}
