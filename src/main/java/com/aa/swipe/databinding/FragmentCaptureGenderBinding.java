/*
 * Binding for the gender capture layout that finds the CaptureGenderView and the continue button
 * by id and wires the button to the view model. setViewModel sets dirty bit 0x1 and requests a
 * rebind. executeBindings then installs a click listener that calls submitGender on the view model
 * captured in that pass, or removes the listener when none is set. Its inflate builds a new
 * binding directly rather than going through DataBindingUtil.getBinding.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.onboarding.gender.view.CaptureGenderView;
import com.aa.swipe.onboarding.gender.viewmodel.CaptureGenderViewModel;

/**
 * Binding of fragment_capture_gender (legacy onboarding CaptureGenderFragment): the legacy
 * CaptureGenderView. It declares the fragment's view model as its one variable.
 */
public class FragmentCaptureGenderBinding extends ViewDataBinding {
    @NonNull
    public final CaptureGenderView contentCaptureGenderView;

    @NonNull
    public final Button continueButton;

    @Nullable
    protected CaptureGenderViewModel mViewModel;

    private long mDirtyFlags = -1L;

    public FragmentCaptureGenderBinding(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.contentCaptureGenderView = root.findViewById(R.id.content_capture_gender_view);
        this.continueButton = root.findViewById(R.id.continueButton);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentCaptureGenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated unattached, with root supplying layout params, and added by hand
        // only when attachToRoot is true and root is non-null; with a null root nothing is
        // attached, whatever attachToRoot says.
        View view = inflater.inflate(R.layout.fragment_capture_gender, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new FragmentCaptureGenderBinding(null, view);
    }

    public void setViewModel(@Nullable CaptureGenderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public CaptureGenderViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        final CaptureGenderViewModel viewModel = mViewModel;
        // Runs on every pass, not only when bit 0x1 was set; the lambda keeps the view model of
        // this pass, so a later setViewModel takes effect only after the next rebind.
        continueButton.setOnClickListener(viewModel == null ? null : v -> viewModel.submitGender());
    }
}
