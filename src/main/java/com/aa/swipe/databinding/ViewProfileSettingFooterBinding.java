/*
 * Declares the footer binding type. It keeps the profile setting view model reference and leaves
 * storing it to the subclass's setViewModel. inflate inflates the footer layout and hands the view
 * to bind, which reuses a binding already tagged on the view or else creates the implementation
 * class.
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

/**
 * Binding of view_profile_setting_footer: the footer under a profile setting's options
 */
public abstract class ViewProfileSettingFooterBinding extends ViewDataBinding {
    @Nullable
    protected ProfileSettingViewModel mViewModel;

    protected ViewProfileSettingFooterBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable ProfileSettingViewModel viewModel);

    @Nullable
    public ProfileSettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewProfileSettingFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.view_profile_setting_footer, root, attachToRoot));
    }

    @NonNull
    public static ViewProfileSettingFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProfileSettingFooterBinding bind(@NonNull View view) {
        // Looks up the binding that setRootTag stored on the view, so binding the same view twice
        // returns the first instance; a new one is built with a null component.
        ViewProfileSettingFooterBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ViewProfileSettingFooterBindingImpl(null, view);
    }
}
