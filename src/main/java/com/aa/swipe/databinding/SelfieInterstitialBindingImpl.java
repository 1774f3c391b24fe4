/*
 * Binds the selfie verification interstitial to its view model. The model's state flow supplies
 * the CTA text of verifyMe, and taps on verifyMe and later become CTATapped and TryLater actions.
 * A flow change sets bit 0x1, a new model sets 0x2 and invalidateAll() sets 0x4. executeBindings()
 * clears the flags and reapplies whatever they call for.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialAction;
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialState;
import com.aa.swipe.selfie.interstitial.viewmodel.SelfieVerificationInterstitialViewModel;

public class SelfieInterstitialBindingImpl extends SelfieInterstitialBinding4 implements ClickCallback.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback330;
    private final View.OnClickListener mCallback329;

    static {
        // There are no included layouts. The pager and page indicator are found by id into slots 3
        // and 4, and slots 0 to 2 hold the tagged views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.aa.swipe.R.id.interstitial_instructions_pager, 3);
        sViewsWithIds.put(com.aa.swipe.R.id.view_page_indicator, 4);
    }

    /**
     * Every bit is set until the constructor's invalidateAll() narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public SelfieInterstitialBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SelfieInterstitialBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // A local field count of 1 matches the single case in onFieldChange().
        super(bindingComponent, root, 1
                , (ViewPager) bindings[3]
                , (TextView) bindings[2]
                , (Button) bindings[1]
                , (ComposeView) bindings[4]
        );
        this.later.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.verifyMe.setTag(null);
        setRootTag(root);
        // listeners
        mCallback330 = new ClickCallback(this, 2);
        mCallback329 = new ClickCallback(this, 1);
        // Called after the callbacks exist, because the 0x4 pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits. That loses nothing, because 0x4 lies in both the state
            // mask and the listener mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((kotlinx.coroutines.flow.StateFlow<SelfieVerificationInterstitialState>) object, fieldId);
        }
        return false;
    }

    private boolean onViewStateChanged(kotlinx.coroutines.flow.StateFlow<SelfieVerificationInterstitialState> viewModelState, int fieldId) {
        // Only field id 0 marks a change. Other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is not a variable of this layout, and returning false tells the caller so.
        if (102 != variableId) return false;
        setViewModel((SelfieVerificationInterstitialViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(SelfieVerificationInterstitialViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 lies in the 0x7 state mask, so the next pass re-reads state from the new
            // model and re-registers its flow.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so bits set during the pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MviViewModel viewModel = mViewModel;
        // 0x7 covers every bit this binding sets, so any pending change re-reads state and
        // rewrites the CTA text.
        long stateDirtyFlags = dirtyFlags & 0x7L;
        String viewModelStateGetValueCtaText = null;

        if (stateDirtyFlags != 0) {
            // read viewModel.state
            kotlinx.coroutines.flow.StateFlow viewModelState;
            if (viewModel != null) {
                viewModelState = viewModel.getState();
            } else {
                viewModelState = null;
            }
            // Field id 0 must match case 0 in onFieldChange(), which turns state changes into bit
            // 0x1.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);

            SelfieVerificationInterstitialState viewModelStateGetValue;
            if (viewModelState != null) {
                // read viewModel.state.getValue()
                viewModelStateGetValue = (SelfieVerificationInterstitialState) viewModelState.getValue();
            } else {
                viewModelStateGetValue = null;
            }
            // With no model, no flow or no value, the text stays null and verifyMe is given null
            // text.
            if (viewModelStateGetValue != null) {
                // read viewModel.state.getValue().getCtaText()
                viewModelStateGetValueCtaText = viewModelStateGetValue.getCtaText();
            }
        }
        // Click listeners are attached only on the first-pass bit, once per invalidateAll() call.
        if ((dirtyFlags & 0x4L) != 0) {
            later.setOnClickListener(mCallback330);
            verifyMe.setOnClickListener(mCallback329);
        }
        if (stateDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(verifyMe, viewModelStateGetValueCtaText);
        }
    }

    // callback impls
    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // A tap with no model is dropped, and ids other than 1 and 2 do nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                MviViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatchAction(SelfieVerificationInterstitialAction.CTATapped.INSTANCE);
                }
                break;
            }
            case 2: {
                MviViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatchAction(SelfieVerificationInterstitialAction.TryLater.INSTANCE);
                }
                break;
            }
        }
    }
}
