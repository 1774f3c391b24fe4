/*
 * Holds an ExperienceOptInViewModel for the generic opt-in dialog's layout, leaving setViewModel
 * abstract for FragmentExperienceOptInBindingImpl. inflate passes the inflated view to bind. bind
 * reuses a binding DataBindingUtil already has for that view, or otherwise constructs a new Impl
 * with a null binding component.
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
import com.aa.swipe.experience.optin.ExperienceOptInViewModel;

/**
 * Binding of fragment_experience_opt_in: the generic experience opt-in dialog.
 */
public abstract class FragmentExperienceOptInBinding extends ViewDataBinding {
    @Nullable
    protected ExperienceOptInViewModel mViewModel;

    /**
     * The Impl passes 0 observable slots, so no field change is tracked.
     */
    protected FragmentExperienceOptInBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable ExperienceOptInViewModel viewModel);

    @Nullable
    public ExperienceOptInViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentExperienceOptInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.fragment_experience_opt_in, root, attachToRoot));
    }

    @NonNull
    public static FragmentExperienceOptInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExperienceOptInBinding bind(@NonNull View view) {
        FragmentExperienceOptInBinding binding = DataBindingUtil.getBinding(view);
        // A view that already carries a binding gets that same object back, so its stored view
        // model is kept.
        return binding != null ? binding : new FragmentExperienceOptInBindingImpl(null, view);
    }
}
