/*
 * Binds sr_onboarding_screen_capture_seeking by hand. The constructor finds four views by id and
 * installs the continue listener, and setViewModel both stores the model and sets the visibility
 * of the "both" option from it. Nothing is bound by expression, so the rebind hooks are empty and
 * the binding never reports pending work.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.captureseeking.model.CaptureSeekingAction;
import com.aa.swipe.captureseeking.vm.CaptureSeekingViewModel;

/**
 * Binding of sr_onboarding_screen_capture_seeking: the gender-sought radio group, the disclosure text and continue,
 * which sends the view model's continue action; the "both" option shows only when the view model offers it.
 */
public class CaptureSeekingBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup captureSeekingGenderRadioGroup;

    @NonNull
    public final RadioButton captureSeekingGenderBothRadioButton;

    @NonNull
    public final TextView sensitiveDataDisclosure;

    @NonNull
    public final Button continueBtn;

    /**
     * Null until setViewModel is called; the continue listener reads it at tap time.
     */
    @Nullable
    protected CaptureSeekingViewModel mViewModel;

    public CaptureSeekingBinding(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        captureSeekingGenderRadioGroup = root.findViewById(R.id.capture_seeking_gender_radio_group);
        captureSeekingGenderBothRadioButton = root.findViewById(R.id.capture_seeking_gender_both_radio_button);
        sensitiveDataDisclosure = root.findViewById(R.id.sensitive_data_disclosure);
        continueBtn = root.findViewById(R.id.continue_btn);
        // Taps that happen before setViewModel, or after the model is set back to null, send
        // nothing.
        continueBtn.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.dispatchAction(CaptureSeekingAction.ContinueCtaSelected.INSTANCE);
        });
        setRootTag(root);
    }

    public void setViewModel(@Nullable CaptureSeekingViewModel viewModel) {
        mViewModel = viewModel;
        // Visibility is computed only when this method runs, so a later change in the model's flag
        // takes effect only on the next setViewModel call. Example: a null model hides the option
        // with GONE, which also removes its space, while a model returning true shows it.
        captureSeekingGenderBothRadioButton.setVisibility(
                viewModel != null && viewModel.getDisplaySeekingGenderBothOption() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, so no variable is accepted by id; the model is set only through
        // setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
