/*
 * Binds a selfie-verification interstitial layout to its view model's state flow, copying the
 * state's title and description strings into two text views. setViewModel and flow value changes
 * mark bits in mDirtyFlags under the instance lock and request a rebind. t() takes and clears the
 * bits and, when any is set, re-registers the flow and rewrites both texts.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialState;
import com.aa.swipe.selfie.interstitial.viewmodel.SelfieVerificationInterstitialViewModel;

import kotlinx.coroutines.flow.StateFlow;

public class SelfieVerificationInterstitialBinding extends SelfieInterstitialBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry pairs a view id with its bindings slot. Slots 3 to 12 are found by id, slots
        // 0 to 2 by tag.
        sViewsWithIds.put(2131363547, 3);
        sViewsWithIds.put(2131362523, 4);
        sViewsWithIds.put(2131362319, 5);
        sViewsWithIds.put(2131362531, 6);
        sViewsWithIds.put(2131362528, 7);
        sViewsWithIds.put(2131362529, 8);
        sViewsWithIds.put(2131362527, 9);
        sViewsWithIds.put(2131362524, 10);
        sViewsWithIds.put(2131362526, 11);
        sViewsWithIds.put(2131362525, 12);
    }

    /**
     * Slot 0, the root layout, is kept here because the superclass constructor receives only the
     * other views.
     */
    @NonNull
    private final ConstraintLayout boundView0;
    /**
     * Bit meanings: 0x1 is a state flow change, 0x2 a new view model and 0x4 the full rebind set
     * by G().
     */
    private long mDirtyFlags = -1L;

    public SelfieVerificationInterstitialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SelfieVerificationInterstitialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The local field count, 1, matches the single id 0 that L handles.
        super(bindingComponent, root, 1, (TextView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[10], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[9], (ImageView) bindings[7], (TextView) bindings[8], (TextView) bindings[2], (ImageView) bindings[6], (TextView) bindings[1], (LinearLayout) bindings[3]);

        this.getVerifiedSelfieDescription.setTag(null);
        this.getVerifiedSelfieTitle.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.boundView0 = constraintLayout;
        constraintLayout.setTag(null);

        this.setRootTag(root);
        // G() replaces the all-ones start with bit 0x4 and requests the first pass.
        this.G();
    }

    @Override
    public boolean E() {
        synchronized (this) {
            // This returns true while any bit is set, including the initial one.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void G() {
        synchronized (this) {
            // Bit 0x4 lies within the 0x7 mask that t() checks, so this forces a full refresh.
            mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean L(final int localFieldId, final Object object, final int fieldId) {
        // Id 0 is the state flow that t() registers; other ids return false.
        switch (localFieldId) {
            case 0:
                return onStateChanged((StateFlow<SelfieVerificationInterstitialState>) object, fieldId);
        }
        return false;
    }

    private boolean onStateChanged(final StateFlow<SelfieVerificationInterstitialState> sender, final int fieldId) {
        switch (fieldId) {
            // A value change sets 0x1 and returns true so a rebind is scheduled.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final SelfieVerificationInterstitialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 102 is the same id that setVariable accepts.
        this.notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (102 == variableId) {
            setViewModel((SelfieVerificationInterstitialViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void t() {
        long dirtyFlags;
        String keepAppRealDescriptionViewModelState = null;
        String keepAppRealTitleViewModelState = null;
        StateFlow<SelfieVerificationInterstitialState> stateFlow = null;
        SelfieVerificationInterstitialState viewModelState = null;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SelfieVerificationInterstitialViewModel viewModel = this.mViewModel;
        // 0x7 covers all three bits, so any change re-runs the whole read chain. A null model,
        // flow or state sets both texts to null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read SelfieVerificationInterstitialViewModel.state
                    stateFlow = viewModel.getState();
                }
                // Passing null still clears an earlier subscription. Later values come back
                // through L with id 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);

                if (stateFlow != null) {
                    // read SelfieVerificationInterstitialViewModel.state.getValue()
                    viewModelState = stateFlow.getValue();
                }

                if (viewModelState != null) {
                    // read SelfieVerificationInterstitialViewModel.state.getValue().getKeepAppRealDescription()
                    keepAppRealDescriptionViewModelState = viewModelState.getKeepAppRealDescription();
                    // read SelfieVerificationInterstitialViewModel.state.getValue().getKeepAppRealTitle()
                    keepAppRealTitleViewModelState = viewModelState.getKeepAppRealTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getVerifiedSelfieDescription, keepAppRealDescriptionViewModelState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getVerifiedSelfieTitle, keepAppRealTitleViewModelState);
        }
    }
}
