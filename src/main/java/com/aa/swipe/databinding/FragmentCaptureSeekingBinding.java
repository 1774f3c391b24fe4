/*
 * Drives the seeking screen. The view model decides whether the "both" option of the gender radio
 * group is shown, and the interactor receives continue taps and every checked-change of the group.
 * Bit 0x1 marks the view model and 0x2 the interactor; invalidateAll sets both, and
 * executeBindings redoes only the part whose bit is set. Nothing is observed, so a change in the
 * view model's flag shows only after setViewModel or invalidateAll.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.onboarding.seeking.CaptureSeekingInteractor;
import com.aa.swipe.onboarding.seeking.CaptureSeekingViewModel;

/**
 * Binding of fragment_capture_seeking (legacy onboarding): the seeking-gender radio group, whose
 * changes and the continue tap go to the interactor; the "both" option shows only when the view
 * model offers it.
 */
public class FragmentCaptureSeekingBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup captureSeekingGenderRadioGroup;

    @NonNull
    public final RadioButton captureSeekingGenderManRadioButton;

    @NonNull
    public final RadioButton captureSeekingGenderWomanRadioButton;

    @NonNull
    public final RadioButton captureSeekingGenderBothRadioButton;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final ProgressBar progressIndicator;

    @Nullable
    protected CaptureSeekingViewModel mViewModel;

    @Nullable
    protected CaptureSeekingInteractor mInteractor;

    /**
     * Every bit set until the constructor's invalidateAll replaces it with 0x3.
     */
    private long mDirtyFlags = -1L;

    public FragmentCaptureSeekingBinding(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.captureSeekingGenderRadioGroup = (RadioGroup) root.findViewById(R.id.capture_seeking_gender_radio_group);
        this.captureSeekingGenderManRadioButton = (RadioButton) root.findViewById(R.id.capture_seeking_gender_man_radio_button);
        this.captureSeekingGenderWomanRadioButton = (RadioButton) root.findViewById(R.id.capture_seeking_gender_woman_radio_button);
        this.captureSeekingGenderBothRadioButton = (RadioButton) root.findViewById(R.id.capture_seeking_gender_both_radio_button);
        this.continueButton = (Button) root.findViewById(R.id.continueButton);
        this.progressIndicator = (ProgressBar) root.findViewById(R.id.progressIndicator);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable CaptureSeekingViewModel viewModel) {
        mViewModel = viewModel;
        // Bit 0x1 alone: the next pass recomputes the "both" option's visibility and leaves the
        // listeners as they are.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public CaptureSeekingViewModel getViewModel() {
        return mViewModel;
    }

    public void setInteractor(@Nullable CaptureSeekingInteractor interactor) {
        mInteractor = interactor;
        synchronized (this) {
            // Bit 0x2 alone: the next pass rebuilds the two listeners from the new interactor.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public CaptureSeekingInteractor getInteractor() {
        return mInteractor;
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
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under one lock, so a setter running during this pass
        // marks the next pass instead of being cleared.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CaptureSeekingViewModel viewModel = mViewModel;
        final CaptureSeekingInteractor interactor = mInteractor;
        // A null view model leaves the "both" option at whatever visibility it had; hiding uses
        // GONE, so the option takes no space in the group.
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            captureSeekingGenderBothRadioButton.setVisibility(
                    viewModel.getDisplaySeekingGenderBothOption() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Both listeners are built from the interactor read here; a null interactor removes
            // them, so taps and selection changes then go nowhere.
            continueButton.setOnClickListener(interactor == null ? null : interactor::continueClicked);
            // The method reference receives the group and the newly checked button id, as
            // OnCheckedChangeListener passes them.
            captureSeekingGenderRadioGroup.setOnCheckedChangeListener(
                    interactor == null ? null : interactor::genderSeekingSelectionChanged);
        }
    }
}
