/*
 * Finds the seven views by id, tags the root with this binding and stores the view model on
 * request. No expression writes to any view, so executeBindings only clears the pending bit.
 */
package com.aa.swipe.databinding;

import android.view.View;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.aa.swipe.user.CovidViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;

/**
 * No bound expressions: the views are found by id under the root; the variables are held for the
 * code that reads them back.
 */
public class CovidChoicesBindingImpl extends CovidChoicesBinding {

    private long mDirtyFlags = -1L;

    public CovidChoicesBindingImpl(Object bindingComponent, @NonNull View root) {
        // Each id must exist under root. findViewById returns null otherwise, and that null is
        // stored in the field.
        super(bindingComponent, root, 0,
                (TextView) root.findViewById(R.id.choice_one),
                (TextView) root.findViewById(R.id.choice_two),
                (TextView) root.findViewById(R.id.choice_three),
                (TextView) root.findViewById(R.id.choice_four),
                (TextView) root.findViewById(R.id.choice_five),
                (Button) root.findViewById(R.id.covid_choices_done_button),
                (ImageView) root.findViewById(R.id.covid_close_btn));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable CovidViewModel viewModel) {
        // Sets no dirty bit and requests no rebind, since no expression in this binding reads the
        // view model.
        mViewModel = viewModel;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the view model can only be set through setViewModel,
        // never through setVariable.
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
