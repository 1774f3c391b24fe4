/*
 * Binds the feedback layout without expressions. The constructor looks up each view by id, and the
 * rest only tracks whether a rebind is pending. Nothing in the layout reads the view model, so
 * storing it triggers no refresh.
 */
package com.aa.swipe.databinding;

import android.view.View;

import android.widget.Button;
import android.widget.ImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.aa.swipe.experience.blkvoice.BlkVoiceViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;

/**
 * No bound expressions: the views are found by id under the root; the variables are held for the
 * code that reads them back.
 */
public class ActivityBlkVoiceFeedbackBindingImpl extends ActivityBlkVoiceFeedbackBinding {

    /**
     * Starts as all bits set, and invalidateAll in the constructor replaces it with 1. It stays
     * nonzero until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityBlkVoiceFeedbackBindingImpl(Object bindingComponent, @NonNull View root) {
        // Zero local fields, because there are no observable expressions to watch.
        super(bindingComponent, root, 0,
                (TextInputEditText) root.findViewById(R.id.blk_voice_capture_txt),
                (ImageView) root.findViewById(R.id.blk_voice_close_btn),
                (TextInputLayout) root.findViewById(R.id.blk_voice_wrapper),
                (Button) root.findViewById(R.id.share_my_voice_done_btn));
        // Tags root with this binding, which lets DataBindingUtil.getBinding in bind find it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable BlkVoiceViewModel viewModel) {
        // Stored without requesting a rebind, since no expression reads it.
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
        // Returns false for every id, so variables can be set only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, running the bindings just clears the pending flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
