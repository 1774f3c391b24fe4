/*
 * Turns the stop live view model's state into the permanent remove button's visibility, and turns
 * the three button clicks into actions on that view model. setViewModel and each state emission
 * set a dirty bit and request a rebind. executeBindings then snapshots and clears the bits under
 * the lock and re-reads the state. Only on the first pass does it also install the click
 * listeners, whose ids onViewClick maps to the actions.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.tmg.ui.stoplive.confirm.viewmodel.StopLiveAction;
import com.aa.swipe.tmg.ui.stoplive.confirm.viewmodel.StopLiveState;
import com.aa.swipe.tmg.ui.stoplive.confirm.viewmodel.StopLiveViewModel;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Binding of activity_stop_live: the buttons dispatch ConfirmTapped, DismissTapped and PermanentlyRemoveTapped to the
 * view model, and the permanent remove button shows while its state is PermanentFlow. The observed state is local
 * field 0 (dirty bit 0x1); a new view model sets 0x2, the first pass 0x4.
 */
public class ActivityStopLiveBindingImpl extends ActivityStopLiveBinding implements ClickCallback.ClickListener {
    /**
     * -1 keeps all bits set until invalidateAll in the constructor replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityStopLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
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
            // Assigns rather than ORs, so only 0x4 remains. Because the 0x7 mask includes 0x4, the
            // pass re-reads the state as well as reinstalling the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The view model can only be set through setViewModel; generic variable ids are all
        // rejected.
        return false;
    }

    @Override
    public void setViewModel(@Nullable StopLiveViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with property id 0 counts as a change; anything else is ignored and reported
        // as not handled.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then clearing under the lock means a change that arrives mid-pass sets
            // fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StopLiveViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.state
            StateFlow<StopLiveState> viewModelState = viewModel != null ? viewModel.getState() : null;
            // Registering again on every pass moves the observer onto the current view model's
            // flow, so a replaced view model's flow no longer drives this binding.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);
            StopLiveState state = viewModelState != null ? viewModelState.getValue() : null;
            // A null view model, a null flow, or any state other than PermanentFlow hides the
            // button with GONE, so it takes up no space.
            permanentlyRemoveButton.setVisibility(state instanceof StopLiveState.PermanentFlow ? View.VISIBLE : View.GONE);
        }
        // The listeners are set only once. They read mViewModel at click time, so a later
        // setViewModel needs no new listeners.
        if ((dirtyFlags & 0x4L) != 0) {
            confirmButton.setOnClickListener(new ClickCallback(this, 1));
            dismissButton.setOnClickListener(new ClickCallback(this, 2));
            permanentlyRemoveButton.setOnClickListener(new ClickCallback(this, 3));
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
        switch (sourceId) {
            case 1:
                viewModel.dispatchAction(StopLiveAction.ConfirmTapped.INSTANCE);
                break;
            case 2:
                viewModel.dispatchAction(StopLiveAction.DismissTapped.INSTANCE);
                break;
            case 3:
                viewModel.dispatchAction(StopLiveAction.PermanentlyRemoveTapped.INSTANCE);
                break;
        }
    }
}
