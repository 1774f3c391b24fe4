/*
 * Wires both dialog buttons to one click handler: a binding pass after invalidateAll attaches a
 * ClickCallback with id 1 to the confirm button and id 2 to the dismiss button. Each click reaches
 * onViewClick, which reads the current view model and dispatches the action for that id. Since the
 * model is read at click time, not at bind time, setting it never needs the listeners reattached.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.tmg.ui.stoplive.confirm.viewmodel.StopLiveAction;
import com.aa.swipe.tmg.ui.stoplive.confirm.viewmodel.StopLiveViewModel;

/**
 * Binding of stop_live_permanently_dialog: its buttons dispatch PermanentlyRemoveConfirmedTapped and
 * DismissPermanentlyRemoveDialogTapped to the activity's view model.
 */
public class StopLivePermanentlyDialogBindingImpl extends StopLivePermanentlyDialogBinding implements ClickCallback.ClickListener {
    /**
     * Bit 0x1 records a view model change and bit 0x2 a full invalidation; -1 has both set.
     */
    private long mDirtyFlags = -1L;

    public StopLivePermanentlyDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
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
            // Sets only 0x2, the bit that reattaches the click listeners; no bound value reads the
            // model, so its bit is not needed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable StopLiveViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is recorded but executeBindings never tests it, so a model change alone
            // writes no view; the new model takes effect in onViewClick.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps any bit set during the pass for the next
            // one.
            mDirtyFlags = 0;
        }
        // For example, flags of 0x1 after setViewModel skip this block, while 0x2 or 0x3 reattach
        // both listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            // The id given to each ClickCallback is the sourceId that onViewClick switches on.
            permanentlyRemoveConfirmButton.setOnClickListener(new ClickCallback(this, 1));
            permanentlyRemoveDismissButton.setOnClickListener(new ClickCallback(this, 2));
        }
    }

    // callback impls
    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // Clicks made before a view model is set are dropped.
        StopLiveViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // Any id other than 1 or 2 does nothing.
        switch (sourceId) {
            case 1:
                viewModel.dispatchAction(StopLiveAction.PermanentlyRemoveConfirmedTapped.INSTANCE);
                break;
            case 2:
                viewModel.dispatchAction(StopLiveAction.DismissPermanentlyRemoveDialogTapped.INSTANCE);
                break;
        }
    }
}
