/*
 * Binds the relationship capture screen to a CaptureRelationshipViewModel. Each time the view
 * model is set or its state flow emits, a pass re-reads the current state value and pushes
 * loading, content and continue-button state into the views. Setters and field-change callbacks
 * only OR bits into mDirtyFlags under the object lock and request a rebind. executeBindings later
 * takes and clears those bits and updates just the views they cover. Taps and radio checks come
 * back through the generated callbacks into onRadioChecked and onViewClick, which turn them into
 * actions dispatched to the view model held at that moment.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import bindingadapters.ViewBindingAdapters;
import com.aa.swipe.capturerelationship.model.CaptureRelationshipState;
import com.aa.swipe.capturerelationship.viewmodel.CaptureRelationshipViewModel;
import com.aa.swipe.mvi.vm.MviViewModel;
import kotlinx.coroutines.flow.StateFlow;
import app.di6.OnboardingHelper;

/**
 * Bits in mDirtyFlags are 0x1 when the state flow emitted, 0x2 when a new view model was set and
 * 0x4 for full invalidation; 0x8 and 0x10 only record which branch the skip-visibility test took
 * during a pass.
 */
public class CaptureRelationshipBinding extends CaptureRelationshipFragmentBinding implements com.aa.swipe.generated.callback.RadioGroupCallback.RadioGroupListener, com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback326;
    private final android.view.View.OnClickListener mCallback328;
    private final android.view.View.OnClickListener mCallback327;

    public CaptureRelationshipBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the bound views in slots 0 to 6; with no
        // included layouts and no id-only views, both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CaptureRelationshipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0, the view model's state flow, is the
        // only one registered.
        super(bindingComponent, root, 1
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Checks that a binding component is present, because executeBindings fetches the
        // onboarding helper from mBindingComponent on every state pass.
        ensureBindingComponentIsNotNull(OnboardingHelper.class);
        // Clearing the tags drops the markers that mapBindings used to locate the bound views.
        this.captureRelationshipRadioGroup.setTag(null);
        this.continueBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressIndicator.setTag(null);
        this.prompt.setTag(null);
        this.skip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback326 = new com.aa.swipe.generated.callback.RadioGroupCallback(this, 1);
        mCallback328 = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        mCallback327 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        // Replaces the all-ones initial value of mDirtyFlags with the full-invalidation bit, so
        // the first pass also installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already passes both the 0x7 and 0x6
                // checks in executeBindings, so every value is recomputed.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 102 is known here; any other id returns false so the caller can tell
        // the variable was not taken.
        if (102 != variableId) return false;
        setViewModel((com.aa.swipe.capturerelationship.viewmodel.CaptureRelationshipViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable com.aa.swipe.capturerelationship.viewmodel.CaptureRelationshipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the state flow registered in executeBindings; any other id
                // reports no change.
                return onStateChanged((StateFlow<CaptureRelationshipState>) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(StateFlow<CaptureRelationshipState> State, int fieldId) {
        // field id 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks only the state bit, so the next pass re-reads the state value but
                    // leaves skip visibility alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int viewModelStateLoadingVisibilityInt = 0;
        int skipVisibility = 0;
        StateFlow<CaptureRelationshipState> viewModelState = null;
        boolean skipVisibilityBoolean = false;
        CaptureRelationshipState viewModelStateGetValue = null;
        int viewModelStateContentVisibilityInt = 0;
        boolean viewModelStateContinueEnabled = false;
        int viewModelStateContinueVisibilityInt = 0;
        boolean viewModelStateOnboardingFontUpdatesEnabled = false;

        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes that arrive during this
            // pass set fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CaptureRelationshipViewModel viewModel = mViewModel;
        // 0x7 covers a state emission, a new view model or full invalidation, and all three
        // re-read the state value.
        if ((dirtyFlags & 0x7L) != 0) {
            // Skip visibility comes straight from the view model rather than from the state flow,
            // so a state emission alone (0x1) does not recompute it.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.skipButtonVisible
                        skipVisibilityBoolean = viewModel.isSkipButtonVisible();
                    }
                    // With a null view model skipVisibilityBoolean stays false, so the skip button
                    // resolves to 8 (GONE).
                    if((dirtyFlags & 0x6L) != 0) {
                        if(skipVisibilityBoolean) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                        // read viewModel.skipButtonVisible ? 0 : 8
                        skipVisibility = ((skipVisibilityBoolean) ? (0) : (8));
            }

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Registering on each pass moves observation to whatever flow the current view
                // model exposes, with null passed when there is no view model.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.value
                    viewModelStateGetValue = viewModelState.getValue();
                }


                // With no view model or no state value every field keeps its default: visibilities
                // 0 (VISIBLE), continue disabled and the font flag false.
                if (viewModelStateGetValue != null) {
                    // read viewModel.state.value.loadingVisibility
                    viewModelStateLoadingVisibilityInt = viewModelStateGetValue.getLoadingVisibility();
                    // read viewModel.state.value.continueEnabled
                    viewModelStateContinueEnabled = viewModelStateGetValue.getContinueEnabled();
                    // read viewModel.state.value.continueVisibility
                    viewModelStateContinueVisibilityInt = viewModelStateGetValue.getContinueVisibility();
                    // read viewModel.state.value.onboardingFontUpdatesEnabled
                    viewModelStateOnboardingFontUpdatesEnabled = viewModelStateGetValue.getOnboardingFontUpdatesEnabled();
                    // read viewModel.state.value.contentVisibility
                    viewModelStateContentVisibilityInt = viewModelStateGetValue.getContentVisibility();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are set only on full invalidation, since the callback objects are created
            // once in the constructor and never replaced.
            this.captureRelationshipRadioGroup.setOnCheckedChangeListener(mCallback326);
            this.skip.setOnClickListener(mCallback328);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.continueBtn.setEnabled(viewModelStateContinueEnabled);
            this.continueBtn.setVisibility(viewModelStateContinueVisibilityInt);
            // The continue click listener goes through this adapter together with the enabled flag
            // on every state pass, rather than in the 0x4 block with the other listeners.
            ViewBindingAdapters.setEnabledAndListener(this.continueBtn, mCallback327, viewModelStateContinueEnabled);
            this.mboundView1.setVisibility(viewModelStateContentVisibilityInt);
            this.progressIndicator.setVisibility(viewModelStateLoadingVisibilityInt);
            // Relies on the binding component checked in the constructor; the prompt's font is
            // reapplied on every state pass using the state's flag.
            mBindingComponent.getOnboardingHelper().applyOnboardingFont(this.prompt, viewModelStateOnboardingFontUpdatesEnabled, false, false);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only a view model change or full invalidation reaches here, using the value computed
            // in the 0x6 block above.
            this.skip.setVisibility(skipVisibility);
        }
    }
    // Listeners
    @Override
    public final void onRadioChecked(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        MviViewModel viewModel = mViewModel;

        // trap null
        if (viewModel != null) {
            // callbackArg_1 is the checked radio button id from the RadioGroup. sourceId is not
            // tested because this binding has a single radio callback, and with no view model set
            // the check is dropped.
            viewModel.dispatchAction(com.aa.swipe.capturerelationship.model.CaptureRelationshipAction.RelationshipOptionChecked.createRadioButtonChecked(callbackArg_1));
        }
    }
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        MviViewModel viewModel = mViewModel;

        // Source ids match those given to the ClickCallback objects in the constructor (3 skip, 2
        // continue); any other id does nothing, as does a click with no view model.
        switch(sourceId) {
            case 3: {
                // trap null
                if (viewModel != null) {
                    viewModel.dispatchAction(com.aa.swipe.capturerelationship.model.CaptureRelationshipAction.SkipTapped.INSTANCE);
                }
                break;
            }
            case 2: {
                // trap null
                if (viewModel != null) {
                    viewModel.dispatchAction(com.aa.swipe.capturerelationship.model.CaptureRelationshipAction.ContinueTapped.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
