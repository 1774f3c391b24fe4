/*
 * Looks up the five views by id, tags the root with this binding and schedules one empty pass.
 * With no variables and no expressions, executeBindings only clears the pending bit.
 */
package com.aa.swipe.databinding;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;

/**
 * No bound expressions: the views are found by id under the root; the variables are held for the
 * code that reads them back.
 */
public class DeleteReplaceInterestBindingImpl extends DeleteReplaceInterestBinding {

    private long mDirtyFlags = -1L;

    public DeleteReplaceInterestBindingImpl(Object bindingComponent, @NonNull View root) {
        // findViewById searches root and its descendants. A missing id leaves null in the matching
        // field.
        super(bindingComponent, root, 0,
                (LinearLayout) root.findViewById(R.id.replace_delete_prompt_container),
                (TextView) root.findViewById(R.id.replace_interest),
                (LinearLayout) root.findViewById(R.id.delete_prompt_container),
                (TextView) root.findViewById(R.id.delete_interest),
                (TextView) root.findViewById(R.id.cancel));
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
            // 0x1 is the only bit used. It stays set until the first executeBindings, so
            // hasPendingBindings reports true until then.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is refused.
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
