/*
 * Concrete opt-in binding: its constructor finds the text and the button by id, hands them to
 * FragmentBlkVoiceOptInBinding, tags the root for DataBindingUtil.getBinding and marks itself
 * dirty.
 */
package com.aa.swipe.databinding;

import android.view.View;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;

/**
 * No bound expressions: the views are found by id under the root; the variables are held for the
 * code that reads them back.
 */
public class FragmentBlkVoiceOptInBindingImpl extends FragmentBlkVoiceOptInBinding {

    private long mDirtyFlags = -1L;

    public FragmentBlkVoiceOptInBindingImpl(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (TextView) root.findViewById(R.id.blk_voice_opt_in_no_thanks),
                (Button) root.findViewById(R.id.educate_an_ally_btn));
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
        // Returns false for every variable id, so a generic set by id reports that nothing was
        // applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; clearing the flags only ends the pending state that
        // invalidateAll set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
