/*
 * Wraps an inflated item_select_prompt view: the constructor finds promptName by id, tags the root
 * with this binding and marks one dirty bit. inflate hands the new view to bind, which either
 * returns a binding already tagged on that view or builds a new one. The prompt is only stored for
 * getPrompt, and the binding pass clears the dirty flag without writing to promptName, so callers
 * fill that view themselves.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.prompts.selectprompt.model.Prompt;

/**
 * Binding of item_select_prompt: one prompt of the select-prompt list. SelectPromptAdapter sets the
 * prompt and listens for taps on its name.
 */
public class ItemSelectPromptBinding extends ViewDataBinding {
    @NonNull
    public final TextView promptName;

    @Nullable
    private Prompt mPrompt;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with the single
     * 0x1 bit before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ItemSelectPromptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.promptName = (TextView) root.findViewById(R.id.prompt_name);
        // Tagging the root lets DataBindingUtil.getBinding in bind find this instance again, so
        // binding the same view twice yields the same object rather than a second lookup of
        // promptName.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemSelectPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.item_select_prompt, root, attachToRoot));
    }

    @NonNull
    public static ItemSelectPromptBinding bind(@NonNull View view) {
        ItemSelectPromptBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemSelectPromptBinding(null, view);
    }

    /**
     * No dirty bit is set here. After a pass has cleared the flags, hasPendingBindings stays false
     * after this call, even though a rebind is still requested.
     */
    public void setPrompt(@Nullable Prompt prompt) {
        this.mPrompt = prompt;
        requestRebind();
    }

    @Nullable
    public Prompt getPrompt() {
        return mPrompt;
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

    /**
     * No variable id is accepted, so the generic setter path reports false; setPrompt is the only
     * way to set the prompt.
     */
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
