/*
 * Concrete binding for the education capture layout: the constructor finds eight views by id,
 * passes them to CaptureEducationBinding in that type's parameter order, tags the root and marks
 * itself dirty. setCaptureIntentViewModel stores into the inherited field and requests a rebind,
 * but executeBindings only resets the dirty flag, so the rebind writes nothing to the views.
 */
package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.aa.swipe.R;

/**
 * Binding of fragment_capture_education: the education capture step; its views are CaptureEducationBinding's
 */
public class FragmentCaptureEducationBinding extends CaptureEducationBinding {
    private long mDirtyFlags = -1L;

    public FragmentCaptureEducationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three TextViews are told apart only by position, so reordering these arguments would
        // still compile but give the fields the wrong views.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) root.findViewById(R.id.captureEducationContainer)
                , (android.widget.Button) root.findViewById(R.id.captureEducationContinue)
                , (android.widget.RadioGroup) root.findViewById(R.id.captureEducationRadiogroup)
                , (android.widget.TextView) root.findViewById(R.id.captureEducationSkip)
                , (android.widget.TextView) root.findViewById(R.id.captureEducationSubtitle)
                , (android.widget.TextView) root.findViewById(R.id.captureEducationTitle)
                , (android.widget.ProgressBar) root.findViewById(R.id.progressIndicator)
                , (androidx.constraintlayout.widget.ConstraintLayout) root.findViewById(R.id.root));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCaptureIntentViewModel(@Nullable com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel value) {
        this.mCaptureIntentViewModel = value;
        requestRebind();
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
        // Returns false for any id, so the capture intent view model must be set through its typed
        // setter.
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
