/*
 * Creates capture_selfie_verification's binding. inflate builds the view and passes it to bind,
 * which returns the binding already attached to that view or else builds a
 * CaptureSelfieVerificationBindingImpl. The model lives in mViewModel, which the subclass's
 * setViewModel writes and getViewModel reads.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.selfie.capture.viewmodel.CaptureSelfieVerificationViewModel;

/**
 * Binding of capture_selfie_verification: the selfie capture host screen; the face scan itself is drawn by the scan SDK's own activity.
 */
public abstract class CaptureSelfieVerificationBinding extends ViewDataBinding {
    @Nullable
    protected CaptureSelfieVerificationViewModel mViewModel;

    protected CaptureSelfieVerificationBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable CaptureSelfieVerificationViewModel viewModel);

    @Nullable
    public CaptureSelfieVerificationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CaptureSelfieVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false still lets root supply layout params, and it keeps the
        // returned view as the inflated layout rather than root, which is the view bind must
        // receive.
        View view = inflater.inflate(R.layout.capture_selfie_verification, root, false);
        // The view is added by hand only when attachToRoot is set and root exists; with a null
        // root the view comes back detached.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CaptureSelfieVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaptureSelfieVerificationBinding bind(@NonNull View view) {
        CaptureSelfieVerificationBinding binding = DataBindingUtil.getBinding(view);
        // Reusing an existing binding keeps one binding per view, and a new Impl tags the root so
        // the next getBinding call finds it.
        return binding != null ? binding : new CaptureSelfieVerificationBindingImpl(null, view);
    }
}
