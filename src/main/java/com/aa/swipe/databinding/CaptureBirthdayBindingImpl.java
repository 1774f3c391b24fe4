/*
 * Wires capture_birthday's views to a CaptureBirthdayViewModel. The constructor looks up each view
 * by id, attaches bindings to the two date layouts and installs the continue listener, and
 * setViewModel supplies the model that the listener sends to. No expression is bound, so the
 * rebind hooks do nothing and the binding never reports pending work.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.aa.swipe.R;
import com.aa.swipe.capturebirthday.model.CaptureBirthdayAction;
import com.aa.swipe.capturebirthday.viewmodel.CaptureBirthdayViewModel;

/**
 * capture_birthday's binding: the views found by id, the two date layouts' own bindings; continue sends the view
 * model's continue action.
 */
public class CaptureBirthdayBindingImpl extends CaptureBirthdayBinding {

    public CaptureBirthdayBindingImpl(Object bindingComponent, @NonNull View root) {
        // DataBindingUtil.bind on the date_dmy and date_mdy views returns the binding of each
        // included layout, so the views inside those layouts are reached through those bindings.
        super(bindingComponent, root, 0,
                (ConstraintLayout) root.findViewById(R.id.content_container),
                (Button) root.findViewById(R.id.continue_button),
                (CaptureBirthdayBinding2) DataBindingUtil.bind(root.findViewById(R.id.date_dmy)),
                (CaptureBirthdayBinding4) DataBindingUtil.bind(root.findViewById(R.id.date_mdy)),
                (TextView) root.findViewById(R.id.label),
                (ProgressBar) root.findViewById(R.id.progress_indicator),
                (ConstraintLayout) root.findViewById(R.id.root_container));
        // The lambda reads mViewModel at tap time, so a model set later is used, and a tap before
        // any setViewModel is ignored.
        continueButton.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.dispatchAction(CaptureBirthdayAction.ContinueTapped.INSTANCE);
        });
        setRootTag(root);
    }

    @Override
    public void setViewModel(@Nullable CaptureBirthdayViewModel viewModel) {
        // Only stores the model; nothing is rebound, because no view value is taken from it.
        mViewModel = viewModel;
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
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
