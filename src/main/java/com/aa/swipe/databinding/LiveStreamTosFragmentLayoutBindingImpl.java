/*
 * Drives the terms page from the view model's state flow. executeBindings re-registers the flow at
 * slot 0 and toggles the two included roots from its current value. It passes the view model down
 * when that changed, then runs the included bindings' own passes right away. Flow emissions reach
 * onFieldChange, which marks bit 0x1 so only visibility is recomputed.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.aa.swipe.tmg.ui.tos.viewmodel.LiveStreamTermsOfServiceState;
import com.aa.swipe.tmg.ui.tos.viewmodel.LiveStreamTermsOfServiceViewModel;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Binding of live_stream_tos_fragment_layout: the view model's state shows one of the two included states (the terms
 * while TermsOfService, the onboarding pages while OnBoarding, neither while Loading), and both get the view model.
 * The observed state is local field 0 (dirty bit 0x1); a new view model sets 0x2, the first pass 0x4.
 */
public class LiveStreamTosFragmentLayoutBindingImpl extends LiveStreamTosFragmentLayoutBinding {
    /**
     * A separate field from the base class's flags; it is initialised after the base constructor
     * returns, so it holds -1 and the first pass takes every branch.
     */
    private long mDirtyFlags = -1L;

    public LiveStreamTosFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Registering the included bindings routes their rebind requests to this binding, so their
        // passes run through executeBindingsOn below.
        setContainedBinding(this.tosState);
        setContainedBinding(this.onboardingState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return tosState.hasPendingBindings() || onboardingState.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        if (tosState != null) {
            tosState.invalidateAll();
            onboardingState.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Emissions of the observed flow are collected with this owner, and the included bindings
        // get the same owner.
        tosState.setLifecycleOwner(lifecycleOwner);
        onboardingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable LiveStreamTermsOfServiceViewModel viewModel) {
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.setViewModel(viewModel);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the state flow registered in executeBindings; any other slot or field id
        // returns false and leaves the flags alone.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveStreamTermsOfServiceViewModel viewModel = getViewModel();
        // Any of the three bits passes. For example, a state emission alone gives 0x1, which
        // passes here but fails the 0x6 test below, so the included bindings keep their view
        // model.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.state
            StateFlow<LiveStreamTermsOfServiceState> viewModelState = viewModel != null ? viewModel.getState() : null;
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);
            LiveStreamTermsOfServiceState state = viewModelState != null ? viewModelState.getValue() : null;
            // For example, an OnBoarding value hides tosState's root and shows onboardingState's;
            // a null state hides both.
            tosState.getRoot().setVisibility(state instanceof LiveStreamTermsOfServiceState.TermsOfService ? View.VISIBLE : View.GONE);
            onboardingState.getRoot().setVisibility(state instanceof LiveStreamTermsOfServiceState.OnBoarding ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            tosState.setViewModel(viewModel);
            onboardingState.setViewModel(viewModel);
        }
        // Runs the included bindings' pending passes now, after they may have received a new view
        // model above.
        executeBindingsOn(tosState);
        executeBindingsOn(onboardingState);
    }
}
