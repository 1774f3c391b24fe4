/*
 * Binds a denominations capture screen to a CaptureDenominationsViewModel. executeBindings reads
 * the view model's StateFlow of CaptureDenominationsState, enables the continue button, fills the
 * edit text, applies the onboarding font to the prompt and sets the disclosure's visibility. Three
 * ClickCallback listeners send clicks back to onViewClick, which dispatches actions to the view
 * model. mDirtyFlags, guarded by synchronized(this), is the shared state: setters and flow
 * notifications set bits, requestRebind schedules a pass, and executeBindings consumes and clears
 * them.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.capturedenominations.model.CaptureDenominationsAction;
import com.aa.swipe.capturedenominations.model.CaptureDenominationsState;
import com.aa.swipe.capturedenominations.vm.CaptureDenominationsViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption;
import com.elvodex.util.ViewExtensionsKt;
import app.ui.denomination.DenominationTextKt;
import app.di6.OnboardingHelper;
import kotlinx.coroutines.flow.StateFlow;

import java.util.List;

public class CaptureDenominationsBinding2 extends CaptureDenominationsBinding implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions; mapBindings places them in slots 6 to 8 of
     * the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The three listeners get ids 2, 3 and 1 in the constructor, and onViewClick switches on those
     * ids, so changing an id here means changing its case there too.
     */
    private final View.OnClickListener mCallback199;
    private final View.OnClickListener mCallback200;
    private final View.OnClickListener mCallback198;
    // bit 0: state changed, bit 1: view model set, bit 2: listeners need binding
    private long mDirtyFlags;

    public CaptureDenominationsBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 9-slot array: tagged views go in by their binding
        // tag, and the ids listed in sViewsWithIds go into slots 6, 7 and 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CaptureDenominationsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the super constructor's parameter order; a wrong slot fails with
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[0], (Button) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (ProgressBar) bindings[8], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[7]);
        this.mDirtyFlags = -1;
        // executeBindings dereferences mBindingComponent to style the prompt, so the component is
        // checked when the binding is built rather than at the first binding pass.
        ensureBindingComponentIsNotNull(OnboardingHelper.class);
        (this.denominationsContainer).setTag(null);
        (this.denominationsContinueButton).setTag(null);
        (this.denominationsEditText).setTag(null);
        (this.denominationsSkipButton).setTag(null);
        this.prompt.setTag(null);
        this.sensitiveDataDisclosure.setTag(null);
        setRootTag(root);
        this.mCallback199 = new ClickCallback(this, 2);
        this.mCallback200 = new ClickCallback(this, 3);
        this.mCallback198 = new ClickCallback(this, 1);
        // Queues a first pass so the click listeners are attached even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Only bit 2 is set, but executeBindings tests against mask
            // 7, and 4 & 7 = 4, so this single bit rebinds both the state views and the listeners.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit waits for executeBindings, for example 2 after setViewmodel
            // until the pass runs.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered by updateStateFlowRegistration in
        // executeBindings; any other id returns false and causes no rebind.
        if (localFieldId != 0) {
            return false;
        }
        return onCaptureStateChanged((StateFlow) object, fieldId);
    }

    private boolean onCaptureStateChanged(StateFlow<CaptureDenominationsState> stateFlow, int fieldId) {
        // Only fieldId 0 marks the state dirty; returning true tells the library to schedule a
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setViewmodel(CaptureDenominationsViewModel Viewmodel) {
        // The field is written outside the lock; only the dirty bit is set under synchronized.
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Example: flags go from 0 to 2, so the next pass re-reads state (2 & 7 != 0) but leaves
        // the listeners alone (2 & 4 == 0).
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a change that arrives during the
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // These defaults apply when the view model or its state value is null: the continue button
        // is disabled, the denominations are null and the disclosure flag is false.
        boolean boolOnboardingFontUpdatesEnabled = false;
        boolean boolContinueCtaEnabled = false;
        boolean boolShowSensitiveDataDisclosure = false;
        List<ProfileSettingOption> denominations = null;
        CaptureDenominationsViewModel captureDenominationsViewModel = this.mViewmodel;
        StateFlow<CaptureDenominationsState> captureDenominationsState = null;
        CaptureDenominationsState stateState = null;
        if ((dirtyFlags & 7L) != 0L) {
            if (captureDenominationsViewModel != null) {
                captureDenominationsState = captureDenominationsViewModel.getState();
            }
            // Also called when the flow is null, so the registered observer always follows the
            // current view model's flow; value changes on that flow reach onFieldChange as slot 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, captureDenominationsState);
            if (captureDenominationsState != null) {
                stateState = captureDenominationsState.getValue();
            }
            if (stateState != null) {
                boolOnboardingFontUpdatesEnabled = stateState.getOnboardingFontUpdatesEnabled();
                boolContinueCtaEnabled = stateState.getContinueCtaEnabled();
                boolShowSensitiveDataDisclosure = stateState.getShowSensitiveDataDisclosure();
                denominations = stateState.getDenominations();
            }
        }
        // Any of bits 0 to 2 refreshes all four state-driven views together, because their values
        // come from one state snapshot.
        if ((dirtyFlags & 7L) != 0L) {
            this.denominationsContinueButton.setEnabled(boolContinueCtaEnabled);
            DenominationTextKt.setDenominationText(this.denominationsEditText, denominations);
            this.mBindingComponent.i().applyOnboardingFont(this.prompt, boolOnboardingFontUpdatesEnabled, false, false);
            ViewExtensionsKt.setVisibleOrHide(this.sensitiveDataDisclosure, boolShowSensitiveDataDisclosure);
        }
        // Only bit 2, which only invalidateAll sets, reattaches the debounced listeners; state
        // updates and view-model swaps skip this block.
        if ((dirtyFlags & 4L) != 0L) {
            ViewExtensionsKt.setDebouncedClickListener(this.denominationsContinueButton, this.mCallback199);
            ViewExtensionsKt.setDebouncedClickListener(this.denominationsEditText, this.mCallback198);
            ViewExtensionsKt.setDebouncedClickListener(this.denominationsSkipButton, this.mCallback200);
        }
    }

    @Override
    public final void onViewClick(int callbackArg_0, View callbackArg_1) {
        CaptureDenominationsViewModel denominations;
        // callbackArg_0 is the id given to ClickCallback in the constructor; if no view model is
        // set, each case returns without dispatching.
        switch (callbackArg_0) {
            case 1:
                denominations = this.mViewmodel;
                if (denominations != null) {
                    denominations.dispatchAction(CaptureDenominationsAction.DisplayDenominationsSelected.INSTANCE);
                    return;
                }
                return;
            case 2:
                denominations = this.mViewmodel;
                if (denominations != null) {
                    denominations.dispatchAction(CaptureDenominationsAction.ContinueSelected.INSTANCE);
                    return;
                }
                return;
            case 3:
                denominations = this.mViewmodel;
                if (denominations != null) {
                    denominations.dispatchAction(CaptureDenominationsAction.SkipButtonSelected.INSTANCE);
                    return;
                }
                return;
            default:
                return;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot values 6, 7 and 8 line up with bindings[6], bindings[7] and bindings[8] cast in
        // the private constructor.
        sViewsWithIds.put(2131361809, 6);
        sViewsWithIds.put(2131363416, 7);
        sViewsWithIds.put(2131363067, 8);
    }
}
