/*
 * Binds a consent prompt layout to a ConsentPromptViewModel. Setting the view model, or a new
 * value arriving on its state flow, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits and copies the current ConsentPromptState into
 * font styling and view visibilities. Three click callbacks built in the constructor come back
 * into onViewClick with source ids 1 to 3, which dispatch the accept-all, personalize and
 * reject-all actions to the view model. Every read and write of mDirtyFlags happens under the
 * binding's own lock, and the constructor ends with invalidateAll so the first pass attaches
 * listeners and registers the state flow.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.di6.OnboardingHelper;

import com.aa.swipe.captureconsent.model.ConsentPromptAction;
import com.aa.swipe.captureconsent.model.ConsentPromptState;
import com.aa.swipe.captureconsent.viewmodel.ConsentPromptViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import kotlinx.coroutines.flow.StateFlow;

public class ConsentPromptBinding extends CaptureConsentBinding implements ClickCallback.ClickListener {

    /**
     * Both are null, so mapBindings looks for no included layouts and no extra views by id, and
     * the bindings array holds just the seven views the constructor reads at indexes 0 to 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final Button mboundView3;
    @NonNull
    private final Button mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Each callback carries a source id set in the constructor: 272 carries 1 (accept all), 273
     * carries 2 (personalize) and 274 carries 3 (reject all); the field names do not follow the id
     * order.
     */
    private final View.OnClickListener mCallback274;
    private final View.OnClickListener mCallback272;
    private final View.OnClickListener mCallback273;
    // Bit 1: state flow changed, bit 2: view model set, bit 4: full rebind
    private long mDirtyFlags = -1L;

    public ConsentPromptBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Maps seven views out of the inflated hierarchy and hands the array to the private
        // constructor, which reads it by index.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0, the flow's value as a whole, marks bit 1; returning true tells the data
     * binding framework that this change needs a rebind.
     */
    private boolean onConsentStateChanged(StateFlow<ConsentPromptState> stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            boolean pending = true;
            if (dirtyFlags != 0) {
                return pending;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, matching the count of 1 passed to the
        // superclass; it is the state flow registered in executeBindings.
        if (localFieldId != 0) {
            return false;
        }
        return onConsentStateChanged((StateFlow) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 102, the same id setViewModel notifies, is handled; false tells the caller that
        // the variable does not belong to this layout.
        if (102 != variableId) return false;
        setViewModel((ConsentPromptViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(ConsentPromptViewModel consentPromptViewModel) {
        // The field is written before bit 2 is set, so the rebind that requestRebind schedules
        // reads the new model. A null model is accepted: executeBindings then drops the flow
        // registration and uses defaults.
        this.mViewModel = consentPromptViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        MviViewModel consentPromptViewModel;
        if (sourceId == 1) {
            consentPromptViewModel = this.mViewModel;
            if (consentPromptViewModel != null) {
                consentPromptViewModel.dispatchAction(ConsentPromptAction.AcceptAllCtaSelected.INSTANCE);
            }
        } else if (sourceId == 2) {
            consentPromptViewModel = this.mViewModel;
            if (consentPromptViewModel != null) {
                consentPromptViewModel.dispatchAction(ConsentPromptAction.PersonalizeCtaSelected.INSTANCE);
            }
        } else if (sourceId == 3) {
            consentPromptViewModel = this.mViewModel;
            if (consentPromptViewModel != null) {
                consentPromptViewModel.dispatchAction(ConsentPromptAction.RejectAllCtaSelected.INSTANCE);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MviViewModel consentPromptViewModel = this.mViewModel;
        // Bits 1, 2 and 4 all require a state read; for example, a call to setViewModel alone
        // leaves flags at 2, and 2 & 7 is nonzero.
        long stateFlags = dirtyFlags & 7;
        boolean onboardingFontCaseUpdatesEnabled;
        boolean onboardingFontSizeUpdatesEnabled;
        int loadingVisibility;
        int contentVisibility;
        int rejectAllVisibility;
        if (stateFlags != 0) {
            ConsentPromptState consentPromptState = null;
            StateFlow state;
            if (consentPromptViewModel != null) {
                state = consentPromptViewModel.getState();
            } else {
                state = null;
            }
            // Points local field 0 at the model's current flow, or clears it when the flow is
            // null, so later emissions reach onFieldChange and swapping models stops updates from
            // the old flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
            if (state != null) {
                consentPromptState = (ConsentPromptState) state.getValue();
            }
            boolean showRejectAll;
            if (consentPromptState != null) {
                onboardingFontCaseUpdatesEnabled = consentPromptState.getOnboardingFontCaseUpdatesEnabled();
                onboardingFontSizeUpdatesEnabled = consentPromptState.getOnboardingFontSizeUpdatesEnabled();
                loadingVisibility = consentPromptState.getLoadingVisibility();
                showRejectAll = consentPromptState.getShowRejectAll();
                contentVisibility = consentPromptState.getContentVisibility();
            } else {
                onboardingFontCaseUpdatesEnabled = false;
                contentVisibility = 0;
                onboardingFontSizeUpdatesEnabled = false;
                loadingVisibility = 0;
                showRejectAll = false;
            }
            if (stateFlags != 0) {
                dirtyFlags |= showRejectAll ? 16L : 8L;
            }
            // For example, showRejectAll true gives View.VISIBLE; false or no state gives
            // View.GONE.
            rejectAllVisibility = showRejectAll ? View.VISIBLE : View.GONE;
        } else {
            onboardingFontCaseUpdatesEnabled = false;
            rejectAllVisibility = 0;
            contentVisibility = 0;
            onboardingFontSizeUpdatesEnabled = false;
            loadingVisibility = 0;
        }
        // The reject-all view, the progress bar and rootContainer get the three visibilities, and
        // mboundView2 gets its font from the helper the component supplies.
        if ((7 & dirtyFlags) != 0) {
            this.mBindingComponent.getOnboardingHelper().applyOnboardingFont(this.mboundView2, false, onboardingFontSizeUpdatesEnabled, onboardingFontCaseUpdatesEnabled);
            this.mboundView5.setVisibility(rejectAllVisibility);
            this.mboundView6.setVisibility(loadingVisibility);
            this.rootContainer.setVisibility(contentVisibility);
        }
        // The callbacks never change after construction, so they are attached only on a full
        // rebind: mboundView3 fires id 1, mboundView4 fires id 2, and the reject-all view fires id
        // 3.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView3.setOnClickListener(this.mCallback272);
            this.mboundView4.setOnClickListener(this.mCallback273);
            this.mboundView5.setOnClickListener(this.mCallback274);
        }
    }

    @NonNull
    private final ProgressBar mboundView6;
    @NonNull
    private final TextView mboundView2;

    /**
     * Index 1 of the bindings array is passed to the superclass constructor; the remaining indexes
     * fill this class's own view fields.
     */
    private ConsentPromptBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (LinearLayout) bindings[1]);
        // Checks up front that a binding component was supplied, because executeBindings calls
        // getOnboardingHelper on mBindingComponent.
        ensureBindingComponentIsNotNull(OnboardingHelper.class);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(view);
        // The source ids chosen here are the branches that onViewClick tests.
        this.mCallback274 = new ClickCallback(this, 3);
        this.mCallback272 = new ClickCallback(this, 1);
        this.mCallback273 = new ClickCallback(this, 2);
        // Runs last, so the first rebind sees every field and callback already assigned.
        invalidateAll();
    }
}
