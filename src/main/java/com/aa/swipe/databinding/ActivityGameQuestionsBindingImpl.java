/*
 * Concrete game questions binding: it looks up the container frame by id once, and because it has
 * no expressions its bind pass only clears the pending flag.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.aa.swipe.R;

/**
 * No bound expressions: the views are found by id under the root; the variables are held for the
 * code that reads them back.
 */
public class ActivityGameQuestionsBindingImpl extends ActivityGameQuestionsBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1 and
     * executeBindings sets it back to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityGameQuestionsBindingImpl(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (FrameLayout) root.findViewById(R.id.container));
        // Tagging the root lets a later bind or DataBindingUtil.getBinding on the same view return
        // this object; invalidateAll then schedules the first bind pass.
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
        // No variable id is accepted, so every call reports false.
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
