/*
 * Gives the photo step its upload button and progress indicator as fields found by id, with no
 * variables, so any wiring of the button is done by the code that holds this binding.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;

/**
 * Binding of fragment_capturephoto (legacy onboarding): the upload button and the progress
 * indicator; no bound expressions.
 */
public class FragmentCapturephotoBinding extends ViewDataBinding {
    @NonNull
    public final Button capturePhotoUploadButton;

    @NonNull
    public final ProgressBar progressIndicator;

    /**
     * Every bit set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentCapturephotoBinding(Object bindingComponent, @NonNull View root) {
        // 0 local fields: nothing in this layout is observed.
        super(bindingComponent, root, 0);
        this.capturePhotoUploadButton = (Button) root.findViewById(R.id.capture_photo_upload_button);
        this.progressIndicator = (ProgressBar) root.findViewById(R.id.progressIndicator);
        setRootTag(root);
        invalidateAll();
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, which is enough for hasPendingBindings to report false after the
        // first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
