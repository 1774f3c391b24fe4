/*
 * Stores a ConnectionCardModel for the avatar_new_conversation include and returns it through
 * getViewModel. No view is looked up, and none is updated from the model.
 */
package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.connections.viewmodel.ConnectionCardModel;

/**
 * Binding of avatar_new_conversation, the avatar thumb ConversationBinding includes; it holds the avatar model
 * ConversationBinding passes on and binds no views.
 */
public class AvatarNewConversationBinding2 extends ViewDataBinding {
    /**
     * Null until setViewModel runs; only the getter reads it.
     */
    @Nullable
    private ConnectionCardModel mViewModel;

    private long mDirtyFlags = -1L;

    public AvatarNewConversationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable ConnectionCardModel viewModel) {
        this.mViewModel = viewModel;
        // Schedules a rebind without raising the dirty flag, so executeBindings only clears
        // whatever flag is left and the model reaches no view.
        requestRebind();
    }

    @Nullable
    public ConnectionCardModel getViewModel() {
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
        // The generic path rejects every id, so the model can be set only through the typed
        // setViewModel.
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
