/*
 * Concrete binding for the email capture layout: the constructor finds eight views by id and
 * passes them to CaptureEmailBinding by position, then tags the root and marks itself dirty.
 * inflate goes through bind, which returns a binding already tagged on the view before creating a
 * new one. setViewModel stores into the inherited field and requests a rebind, while
 * executeBindings only resets the dirty flag.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import com.aa.swipe.R;
import com.aa.swipe.onboarding.email.viewModel.CaptureEmailViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_capture_email (the views CaptureEmailBinding declares), as DataBinderMapperImpl
 * creates it for that layout.
 */
public class FragmentCaptureEmailBinding extends CaptureEmailBinding {
    private long mDirtyFlags = -1L;

    public FragmentCaptureEmailBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Two ConstraintLayouts and three TextViews are matched only by position, so an argument
        // swap compiles yet gives the fields the wrong views.
        super(bindingComponent, root, 0,
            (TextView) root.findViewById(R.id.captureEmailSubtext),
            (ConstraintLayout) root.findViewById(R.id.contentContainer),
            (TextInputEditText) root.findViewById(R.id.email),
            (Button) root.findViewById(R.id.emailContinueBtn),
            (TextInputLayout) root.findViewById(R.id.emailWrapper),
            (ProgressBar) root.findViewById(R.id.progressIndicator),
            (TextView) root.findViewById(R.id.prompt),
            (ConstraintLayout) root.findViewById(R.id.rootContainer));
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentCaptureEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.fragment_capture_email, root, attachToRoot));
    }

    @NonNull
    public static FragmentCaptureEmailBinding bind(@NonNull View view) {
        // setRootTag in the constructor is what lets getBinding find this binding on a later bind
        // of the same view.
        FragmentCaptureEmailBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentCaptureEmailBinding(null, view);
    }

    /**
     * Null is accepted and stored as is, and getViewModel returns whatever was set last.
     */
    @Override
    public void setViewModel(@Nullable CaptureEmailViewModel viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
    }

    @Nullable
    public CaptureEmailViewModel getViewModel() {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so a view model set generically by id is not stored.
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
