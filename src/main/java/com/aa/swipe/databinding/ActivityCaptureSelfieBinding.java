/*
 * Binds the selfie capture screen's progress bar to the loading visibility held in the view
 * model's state flow. Setting a view model, or a new emission from its state flow, sets a dirty
 * bit and requests a rebind. executeBindings then clears the bits under the lock, re-registers the
 * observer on the current flow and applies the visibility. Bit 1 marks a state emission, bit 2 a
 * new view model and bit 4 a full invalidation.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.selfie.capture.model.CaptureSelfieVerificationState;
import com.aa.swipe.selfie.capture.viewmodel.CaptureSelfieVerificationViewModel;
import com.aa.swipe.mvi.vm.MviViewModel;
import kotlinx.coroutines.flow.StateFlow;

public class ActivityCaptureSelfieBinding extends CaptureSelfieVerificationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass. The
     * constructor's invalidateAll then replaces the value with 4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;

    public ActivityCaptureSelfieBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: index 0 is the root layout and index 1 the progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for local field 0. Only a change reported with field id 0
     * marks the state dirty; any other id is left unhandled and returns false.
     */
    private boolean onSelfieStateChanged(StateFlow<CaptureSelfieVerificationState> stateStream, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so the view model reaches this binding only through
        // setViewModel.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onSelfieStateChanged((StateFlow) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(CaptureSelfieVerificationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags1;
        // Snapshot and clear under the lock, so a change that arrives while the views are updated
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags1 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MviViewModel mviViewModel = this.mViewModel;
        // Stays 0, which is View.VISIBLE, when there is no view model or no state value, so the
        // progress bar is shown in that case.
        int selfieStateLoadingVisibility = 0;
        if ((mDirtyFlags1 & 7) != 0) {
            StateFlow viewModelState = null;
            CaptureSelfieVerificationState state = null;
            if (mviViewModel != null) {
                viewModelState = mviViewModel.getState();
            }
            // Points local field 0 at the current view model's flow, so its emissions come back
            // through onFieldChange; with no view model, null is passed.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);
            if (viewModelState != null) {
                state = (CaptureSelfieVerificationState) viewModelState.getValue();
            }
            if (state != null) {
                selfieStateLoadingVisibility = state.getLoadingVisibility();
            }
        }
        if ((mDirtyFlags1 & 7) != 0) {
            // Applied on any dirty bit. For example, after setViewModel(null), j is 2, state stays
            // null and the bar is set back to visible.
            this.mboundView1.setVisibility(selfieStateLoadingVisibility);
        }
    }

    private ActivityCaptureSelfieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the state flow observed in slot 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
