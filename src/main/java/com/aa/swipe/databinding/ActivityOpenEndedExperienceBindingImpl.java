/*
 * Concrete open-ended experience binding: it finds the edit text and the input layout by id and
 * keeps the three variables as plain fields. None of the variables reaches a view here. The bind
 * pass only clears the pending flag, and the base-class getters return whatever was last set, null
 * included.
 */
package com.aa.swipe.databinding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.aa.swipe.experience.open.OpenEndedExperienceViewModel;
import com.aa.swipe.experience.open.OpenEndedExperienceActivity;
import java.lang.Boolean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;

/**
 * No bound expressions: the views are found by id under the root; the variables are held for the
 * code that reads them back.
 */
public class ActivityOpenEndedExperienceBindingImpl extends ActivityOpenEndedExperienceBinding {

    /**
     * Starts with every bit set; invalidateAll in the constructor sets it to 1, and the bind pass
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityOpenEndedExperienceBindingImpl(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (TextInputEditText) root.findViewById(R.id.activity_open_ended_experience_edit_text),
                (TextInputLayout) root.findViewById(R.id.activity_open_ended_experience_input_layout));
        // Tags the root so bind on the same view returns this object and its stored variables.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable OpenEndedExperienceViewModel viewModel) {
        // Only stores the value: no dirty bit is set and no rebind is requested, since
        // executeBindings reads none of the variables.
        mViewModel = viewModel;
    }

    @Override
    public void setInterpretor(@Nullable OpenEndedExperienceActivity interpretor) {
        mInterpretor = interpretor;
    }

    @Override
    public void setPositiveEnabled(@Nullable Boolean positiveEnabled) {
        mPositiveEnabled = positiveEnabled;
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
        // Variables are set only through the typed setters; an id-based call is refused with
        // false.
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
