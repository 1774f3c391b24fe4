/*
 * Binds a capture screen's radio group, continue button and progress indicator to a
 * CaptureIntentViewModel. Setting the view model, or an emission from its state StateFlow, sets a
 * dirty bit and requests a rebind. executeBindings then reads the current state value and pushes
 * continueEnabled into the button's enabled flag and text color, and progressIndicatorVisibility
 * into the progress bar. Radio checks and continue clicks go the other way: each becomes a
 * CaptureIntentAction passed to dispatchAction on whichever view model is set at that moment.
 * Every access to the dirty flags after construction is made under the binding's own lock.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.aa.swipe.onboarding.intent.model.CaptureIntentAction;
import com.aa.swipe.onboarding.intent.model.CaptureIntentState;

public class CaptureDatingBinding extends com.aa.swipe.databinding.CaptureDatingBaseBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener, com.aa.swipe.generated.callback.RadioGroupCallback.RadioGroupListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views with no binding expression to slots 4 and 5 of the array that mapBindings
     * fills, so the superclass receives the layout and title views by index.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.aa.swipe.R.id.linearLayout5, 4);
        sViewsWithIds.put(com.aa.swipe.R.id.captureDatingTitle, 5);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback120;
    /**
     * Both callbacks are built once in the constructor and attached only on an invalidateAll pass.
     * The ids 2 and 1 given to them come back as sourceId.
     */
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback119;

    public CaptureDatingBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all: 0 to 3 for views found by binding tag, and 4 and 5 for the ids listed
        // in sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CaptureDatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Field 0 is the view model's state flow.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags on the bound views once mapBindings has located them.
        this.captureDatingContinue.setTag(null);
        this.captureDatingRadiogroup.setTag(null);
        this.progressIndicator.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback120 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        mCallback119 = new com.aa.swipe.generated.callback.RadioGroupCallback(this, 1);
        // Leaves only the 0x4 bit set, so the first executeBindings both binds the state values
        // and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is pending: 0x1 means the state emitted, 0x2 means the view
        // model was replaced, 0x4 means a full invalidation.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. Because 0x4 falls inside the 0x7
                // mask, a full pass refreshes the state-driven views as well as the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the state flow registered in executeBindings, is observed. Any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((kotlinx.coroutines.flow.StateFlow<CaptureIntentState>) object, fieldId);
        }
        return false;
    }
    public final boolean onStateChanged(kotlinx.coroutines.flow.StateFlow<CaptureIntentState> StateFlow, int fieldId) {
        // Only a fieldId of 0 marks the state dirty and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 7 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (7 != variableId) return false;
        setCaptureIntentViewModel((com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel) variable);
        return true;
    }

    @Override
    public void setCaptureIntentViewModel(com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel CaptureIntentViewModel) {
        // The view model is read again in executeBindings and in each listener, so a replacement
        // takes effect on the next rebind or the next click.
        this.mCaptureIntentViewModel = CaptureIntentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means bits set by another thread during
        // this pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel captureIntentViewModel = mCaptureIntentViewModel;
        int connectAccountStateProgressIndicatorVisibility = 0;
        kotlinx.coroutines.flow.StateFlow<CaptureIntentState> captureIntentViewModelState = null;
        int captureIntentViewModelCaptureDatingContinueAndroidColorRed = 0;
        com.aa.swipe.onboarding.intent.model.CaptureIntentState captureIntentViewModelStateValue = null;
        boolean connectAccountStateContinueEnabled = false;

        // 0x7 covers all three bits, so any change re-reads the whole chain. With a null view
        // model, flow or value, the defaults stay: visibility 0 and continueEnabled false.
        if ((dirtyFlags & 0x7L) != 0) {

                if (captureIntentViewModel != null) {
                    // read captureIntentViewModel.state
                    captureIntentViewModelState = captureIntentViewModel.getState();
                }
                // Points local field 0 at the current view model's flow, or at null when there is
                // none. This way, emissions from a previous view model no longer mark this binding
                // dirty.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, captureIntentViewModelState);

                if (captureIntentViewModelState != null) {
                    // read captureIntentViewModel.state.getValue()
                    captureIntentViewModelStateValue = captureIntentViewModelState.getValue();
                }

                if (captureIntentViewModelStateValue != null) {
                    // read captureIntentViewModel.state.getValue().getProgressIndicatorVisibility()
                    connectAccountStateProgressIndicatorVisibility = captureIntentViewModelStateValue.getProgressIndicatorVisibility();
                    // read captureIntentViewModel.state.getValue().getContinueEnabled()
                    connectAccountStateContinueEnabled = captureIntentViewModelStateValue.getContinueEnabled();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(connectAccountStateContinueEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Picks one of two color resources by continueEnabled. When there is no state
                // value, continueEnabled is false and the second resource is used.
                captureIntentViewModelCaptureDatingContinueAndroidColorRed = androidx.databinding.ViewDataBinding.getColorFromResource(captureDatingContinue, ((connectAccountStateContinueEnabled) ? (2131101355) : (2131101356)));
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // The enabled flag and the text color come from the same continueEnabled value, so the
            // two always change together.
            this.captureDatingContinue.setEnabled(connectAccountStateContinueEnabled);
            this.captureDatingContinue.setTextColor(captureIntentViewModelCaptureDatingContinueAndroidColorRed);
            this.progressIndicator.setVisibility(connectAccountStateProgressIndicatorVisibility);
        }
        // Listeners are attached only on an invalidateAll pass, because the callback objects never
        // change after the constructor.
        if ((dirtyFlags & 0x4L) != 0) {

            com.elvodex.util.ViewExtensionsKt.setDebouncedClickListener(this.captureDatingContinue, mCallback120);
            this.captureDatingRadiogroup.setOnCheckedChangeListener(mCallback119);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onRadioChecked(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel captureIntentViewModel = mCaptureIntentViewModel;
        // A check made while no view model is set is dropped. callbackArg_1 is the checked id the
        // RadioGroup reports.
        if (captureIntentViewModel != null) {
            CaptureIntentAction.getEducationButtonSelectedAction(callbackArg_1);
            captureIntentViewModel.dispatchAction(CaptureIntentAction.getEducationButtonSelectedAction(callbackArg_1));
        }
    }
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel captureIntentViewModel = mCaptureIntentViewModel;
        // captureIntentViewModel != null
        boolean captureIntentViewModelJavaLangObjectNull = false;

        captureIntentViewModelJavaLangObjectNull = (captureIntentViewModel) != (null);
        // With no view model set, the click is ignored. sourceId is not consulted because this is
        // the binding's only click callback.
        if (captureIntentViewModelJavaLangObjectNull) {

            captureIntentViewModel.dispatchAction((com.aa.swipe.onboarding.intent.model.CaptureIntentAction) (com.aa.swipe.onboarding.intent.model.CaptureIntentAction.ContinueButtonSelected.INSTANCE));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
