/*
 * Shows one prompt's text in a list row by holding a Prompts object and copying its text into the
 * promptName view. setPrompt marks the binding dirty and asks for a rebind, and executeBindings
 * later clears the flags and writes the text. invalidateAll follows the same path, so the
 * constructor's call forces the first bind.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.R;
import com.aa.swipe.network.domains.profile.model.setting.Prompts;

/**
 * Binding of prompt_item (PromptAdapter's row of the select-prompt list): the prompt's text on its name.
 */
public class PromptItemBindingImpl extends PromptItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts promptName in slot 1 of the bindings array that mapBindings fills; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.promptName, 1);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first bind.
     */
    private long mDirtyFlags = -1L;

    public PromptItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for two slots: the root and promptName.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PromptItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPrompt(@Nullable Prompts prompt) {
        this.mPrompt = prompt;
        synchronized (this) {
            // Bit 0x1 is the only flag, so any prompt change re-runs all of executeBindings.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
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
        // Returns false for every id, so the prompt can only be set through setPrompt.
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
        // A null prompt gives the view null text rather than leaving the old text in place.
        TextViewBindingAdapter.setText(promptName, mPrompt != null ? mPrompt.getPrompt() : null);
    }
}
