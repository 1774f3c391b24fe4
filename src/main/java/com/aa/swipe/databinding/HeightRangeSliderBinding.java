/*
 * Exposes a Material RangeSlider, two TextViews and a profile settings view model that a subclass
 * stores through setViewModel(). The constructor receives each view from the subclass and keeps it
 * in a final field. The inflate() without a component uses DataBindingUtil's default component and
 * hands off to the four-argument version, which inflates the fixed layout id and casts the
 * binding.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aa.swipe.profile.setting.viewmodel.ProfileSettingViewModel;

public abstract class HeightRangeSliderBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.slider.RangeSlider heightSlider;
    @NonNull
    public final TextView rangeSliderHighValue;
    @NonNull
    public final TextView rangeSliderLowValue;
    /**
     * Has no getter in this class, so only subclasses read it.
     */
    protected com.aa.swipe.profile.setting.viewmodel.ProfileSettingViewModel mViewModel;

    public HeightRangeSliderBinding(Object bindingComponentValue, View root, int localFieldId
            , com.google.android.material.slider.RangeSlider heightSliderValue, TextView rangeSliderHighValueValue, TextView rangeSliderLowValueValue) {
        super(bindingComponentValue, root, localFieldId);
        this.heightSlider = heightSliderValue;
        this.rangeSliderHighValue = rangeSliderHighValueValue;
        this.rangeSliderLowValue = rangeSliderLowValueValue;
    }

    public abstract void setViewModel(ProfileSettingViewModel ViewModel);

    @NonNull
    public static HeightRangeSliderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeightRangeSliderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the layout with this id binds to a class other
        // than HeightRangeSliderBinding.
        return ((HeightRangeSliderBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558561, root, attachToRoot, component));
    }
}
