/*
 * Holds an ExperienceOptInViewModel and a HarlemAmazonOptInDialogFragment handler for the Harlem
 * opt-in dialog's layout. Its setters are abstract and are filled in by
 * FragmentExperienceHarlemBindingImpl. Both inflate overloads funnel into bind. bind returns a
 * binding that DataBindingUtil already holds for the view, or else builds a new Impl with a null
 * binding component.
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
import com.aa.swipe.experience.harlem.HarlemAmazonOptInDialogFragment;
import com.aa.swipe.experience.optin.ExperienceOptInViewModel;

/**
 * Binding of fragment_experience_harlem: the Harlem/Amazon opt-in dialog, driven by its view model and handler.
 */
public abstract class FragmentExperienceHarlemBinding extends ViewDataBinding {
    @Nullable
    protected ExperienceOptInViewModel mViewModel;

    @Nullable
    protected HarlemAmazonOptInDialogFragment mHandler;

    /**
     * localFieldCount is how many observable slots the base class tracks; the Impl passes 0.
     */
    protected FragmentExperienceHarlemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable ExperienceOptInViewModel viewModel);

    @Nullable
    public ExperienceOptInViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setHandler(@Nullable HarlemAmazonOptInDialogFragment handler);

    @Nullable
    public HarlemAmazonOptInDialogFragment getHandler() {
        return mHandler;
    }

    @NonNull
    public static FragmentExperienceHarlemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.fragment_experience_harlem, root, attachToRoot));
    }

    @NonNull
    public static FragmentExperienceHarlemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false inflates the layout detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExperienceHarlemBinding bind(@NonNull View view) {
        FragmentExperienceHarlemBinding binding = DataBindingUtil.getBinding(view);
        // Reusing the attached binding keeps one binding per view instead of building a second one
        // over the same views.
        return binding != null ? binding : new FragmentExperienceHarlemBindingImpl(null, view);
    }
}
