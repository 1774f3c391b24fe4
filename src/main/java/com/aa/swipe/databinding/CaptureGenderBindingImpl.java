/*
 * Wires capture_gender's views to a CaptureGenderViewModel. The constructor finds the views by id,
 * installs the continue listener and marks the binding dirty, and setViewModel supplies the model
 * that the listener sends to. The dirty-flag word is the only rebind state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aa.swipe.R;
import com.aa.swipe.capturegender.model.CaptureGenderAction;
import com.aa.swipe.capturegender.view.CaptureGenderView;
import com.aa.swipe.capturegender.viewmodel.CaptureGenderViewModel;

/**
 * capture_gender's binding: the views found by id; continue saves the gender chosen through the view model set.
 */
public class CaptureGenderBindingImpl extends CaptureGenderBinding {

    /**
     * All bits are set at first; the constructor's invalidateAll leaves only 0x1 until the first
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public CaptureGenderBindingImpl(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (TextView) root.findViewById(R.id.background_disclosure_text),
                (CaptureGenderView) root.findViewById(R.id.content_capture_gender_view),
                (ConstraintLayout) root.findViewById(R.id.content_container),
                (Button) root.findViewById(R.id.continue_btn),
                (ProgressBar) root.findViewById(R.id.progress_indicator),
                (ConstraintLayout) root.findViewById(R.id.root_container),
                (TextView) root.findViewById(R.id.sensitive_data_disclosure));
        continueBtn.setOnClickListener(v -> {
            // Reads mViewModel when tapped, so taps before setViewModel do nothing, and each tap
            // dispatches a newly created SaveGender(false).
            if (mViewModel != null) mViewModel.dispatchAction(new CaptureGenderAction.SaveGender(false));
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable CaptureGenderViewModel viewModel) {
        // Stores only: it neither sets a dirty bit nor requests a rebind, since no view value
        // comes from the model.
        this.mViewModel = viewModel;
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
        // Called after the synchronized block ends, so scheduling the rebind does not hold this
        // object's lock.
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
    }
}
