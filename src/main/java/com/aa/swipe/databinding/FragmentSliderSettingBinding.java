/*
 * Exposes the slider of a slider-based setting and the ProfileSettingViewModel it is bound to,
 * leaving the setter to the concrete subclass. Both inflate overloads end in bind. bind reuses a
 * binding already tied to the view and only otherwise creates a SliderSettingBinding over it.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.profile.setting.viewmodel.ProfileSettingViewModel;
import com.google.android.material.slider.Slider;

/**
 * Binding of fragment_height_slider_attribute: the slider of one slider-based profile setting
 */
public abstract class FragmentSliderSettingBinding extends ViewDataBinding {
    @NonNull
    public final Slider heightSlider;

    /**
     * Set only through the subclass's setViewModel; getViewModel returns it as is, null until set.
     */
    @Nullable
    protected ProfileSettingViewModel mViewModel;

    protected FragmentSliderSettingBinding(Object bindingComponent, View root, int localFieldCount, Slider heightSlider) {
        super(bindingComponent, root, localFieldCount);
        this.heightSlider = heightSlider;
    }

    public abstract void setViewModel(@Nullable ProfileSettingViewModel viewModel);

    @Nullable
    public ProfileSettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSliderSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.fragment_height_slider_attribute, root, attachToRoot));
    }

    @NonNull
    public static FragmentSliderSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned binding's root is a
        // free-standing view that the caller must add itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSliderSettingBinding bind(@NonNull View view) {
        // Null when no binding has been attached to this view, which is the only case where a new
        // one is created.
        FragmentSliderSettingBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new SliderSettingBinding(null, view);
    }
}
