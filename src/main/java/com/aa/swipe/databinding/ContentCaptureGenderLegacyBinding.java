/*
 * Finds the same two views and inflates the same way as the plain gender capture binding, plus one
 * view model. setViewModel stores it, marks bit 0x1 and requests a rebind. executeBindings clears
 * the bits and installs a checked-change listener on the radio group that forwards the checked id
 * to CaptureGenderViewModel.selectGender, or removes the listener when no view model is set.
 * setVariable accepts no ids, so the model arrives only through setViewModel.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.onboarding.gender.viewmodel.CaptureGenderViewModel;

/**
 * Binding of content_capture_gender for the legacy onboarding CaptureGenderView: the question and
 * the radio group the gender buttons are added to, with the legacy CaptureGenderViewModel the view
 * keeps here as its one variable.
 */
public class ContentCaptureGenderLegacyBinding extends ViewDataBinding {
    @NonNull
    public final TextView captureGenderPromptHeader;

    @NonNull
    public final RadioGroup captureSelfGenderRadioGroup;

    @Nullable
    protected CaptureGenderViewModel mViewModel;

    private long mDirtyFlags = -1L;

    public ContentCaptureGenderLegacyBinding(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.captureGenderPromptHeader = root.findViewById(R.id.capture_gender_prompt_header);
        this.captureSelfGenderRadioGroup = root.findViewById(R.id.capture_self_gender_radio_group);
        setRootTag(root);
        // The pass this schedules installs a null listener until a view model is set.
        invalidateAll();
    }

    @NonNull
    public static ContentCaptureGenderLegacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated unattached so the returned view is the layout root the constructor searches; it
        // is added to the parent only when one is given.
        View view = inflater.inflate(R.layout.content_capture_gender, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new ContentCaptureGenderLegacyBinding(null, view);
    }

    public void setViewModel(@Nullable CaptureGenderViewModel viewModel) {
        // The field is written before the bit, so the pass requested below sees the new model.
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
        // No ids are accepted, including the view model's.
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
        // Captured in a final local so the lambda keeps the model current at this pass; a later
        // setViewModel replaces the listener on the next pass.
        final CaptureGenderViewModel viewModel = mViewModel;
        // checkedId is the checked button's view id, or -1 when clearCheck empties the group; both
        // go to selectGender unchanged.
        captureSelfGenderRadioGroup.setOnCheckedChangeListener(
                viewModel == null ? null : (group, checkedId) -> viewModel.selectGender(checkedId));
    }
}
