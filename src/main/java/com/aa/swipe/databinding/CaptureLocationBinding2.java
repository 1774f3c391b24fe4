/*
 * Binds the location-capture screen to a CaptureLocationViewModel. The view model's captureState
 * StateFlow drives the visibility of three panels, a progress bar and three buttons, and the font
 * styling of two prompts. Taps on the three buttons become actions dispatched back to the view
 * model. Setters and the state-flow observer record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings then snapshots those bits and updates only the views each bit
 * covers.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.aa.swipe.BR;
import com.aa.swipe.R;
import com.aa.swipe.capturelocation.model.CaptureLocationState;
import com.aa.swipe.capturelocation.viewmodel.CaptureLocationViewModel;

public class CaptureLocationBinding2 extends CaptureLocationBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id and stored at fixed slots 11 to 15 of the
     * bindings array. The tagged views fill slots 0 to 10, which is why mapBindings is sized 16.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.capture_location_brief_dot, 11);
        sViewsWithIds.put(R.id.capture_location_header, 12);
        sViewsWithIds.put(R.id.capture_location_headline, 13);
        sViewsWithIds.put(R.id.capture_location_snippet, 14);
        sViewsWithIds.put(R.id.capture_location_call_to_action, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    // listeners of view events
    private final android.view.View.OnClickListener mCallback297;
    private final android.view.View.OnClickListener mCallback298;
    private final android.view.View.OnClickListener mCallback296;
    // Dirty Flag
    private long mDirtyFlags = -1L;

    public CaptureLocationBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private CaptureLocationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 is the captureState StateFlow,
        // which executeBindings registers.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.Button) bindings[7]
                , (android.widget.Button) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // executeBindings calls through mBindingComponent for both the view binding adapter and
        // the onboarding helper, so the component is checked here before any binding pass.
        this.ensureBindingComponentIsNotNull(app.di6.OnboardingHelper.class);
        this.captureLocationBriefButton.setTag(null);
        this.captureLocationLoading.setTag(null);
        this.captureLocationRationaleButton.setTag(null);
        this.captureLocationSettingsButton.setTag(null);
        this.locationPrompt1.setTag(null);
        this.locationPrompt2.setTag(null);
        this.locationPrompt3.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback297 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        // Each callback carries the id that onViewClick switches on: 1 for the brief button, 2 for
        // the rationale button and 3 for the settings button, as wired in executeBindings.
        mCallback298 = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        mCallback296 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        // invalidateAll replaces the initial all-ones flag with 0x4, so the first executeBindings
        // runs both the listener block and the state block.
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
            // Bit 0x4 means full rebind, 0x1 a new captureState value and 0x2 a new view model.
            // Assigning instead of OR-ing loses nothing, because 0x4 alone already makes every
            // block in executeBindings run.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCaptureStateChanged((kotlinx.coroutines.flow.StateFlow<CaptureLocationState>) object, fieldId);
        }
        return false;
    }

    private boolean onCaptureStateChanged(kotlinx.coroutines.flow.StateFlow<CaptureLocationState> CaptureState, int fieldId) {
        // Only a notification whose id equals BR._all sets bit 0x1 and returns true. Any other
        // field id leaves the flags alone and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 102 is accepted, the same id setViewModel notifies. Any object that is
        // not a CaptureLocationViewModel makes the cast throw.
        if (102 != variableId) return false;
        setViewModel((CaptureLocationViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(CaptureLocationViewModel ViewModel) {
        // The reference is stored before the flag is set, so the requested rebind reads the new
        // view model. Bit 0x2 makes executeBindings fetch its captureState and re-register the
        // flow observer.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceView, android.view.View callbackArg_0) {
        switch (sourceView) {
            case 1: {
                // The view model is read at tap time, so a tap before setViewModel, or after it
                // was set to null, is dropped. The brief and rationale buttons both dispatch
                // PromptForPermissionsTapped.
                CaptureLocationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dispatchAction(com.aa.swipe.capturelocation.model.CaptureLocationAction.PromptForPermissionsTapped.INSTANCE);
                }
                break;
            }
            case 2: {
                CaptureLocationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dispatchAction(com.aa.swipe.capturelocation.model.CaptureLocationAction.PromptForPermissionsTapped.INSTANCE);
                }
                break;
            }
            case 3: {
                CaptureLocationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dispatchAction(com.aa.swipe.capturelocation.model.CaptureLocationAction.LaunchSettingsTapped.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while views
            // are being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when there is no view model or no state value. Since 0 is
        // View.VISIBLE, every panel, button and the progress bar stay shown, and both font flags
        // stay off.
        int captureStateLoadingVisibility = 0;
        int captureStateShowButtons = 0;
        boolean captureStateOnboardingFontSizeUpdatesEnabled = false;
        int captureStateShowSimple = 0;
        boolean captureStateOnboardingFontUpdatesEnabled = false;
        int captureStateShowRationale = 0;
        com.aa.swipe.capturelocation.viewmodel.CaptureLocationViewModel viewModel = mViewModel;
        int captureStateShowSettings = 0;
        kotlinx.coroutines.flow.StateFlow<CaptureLocationState> captureStateStateFlow = null;
        com.aa.swipe.capturelocation.model.CaptureLocationState captureState = null;

        // Mask 0x7 covers all three bits, so any change rereads the whole state. For example,
        // setViewModel alone (0x2) still fetches the flow and applies all visibilities, while the
        // listener block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    captureStateStateFlow = viewModel.getCaptureState();
                }
                // This call runs whether or not the flow is null. It ties local field 0 to the
                // flow the current view model exposes, so later emissions reach onFieldChange.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, captureStateStateFlow);

                if (captureStateStateFlow != null) {
                    captureState = captureStateStateFlow.getValue();
                }

            if (captureState != null) {
                captureStateOnboardingFontSizeUpdatesEnabled = captureState.getOnboardingFontSizeUpdatesEnabled();
                captureStateLoadingVisibility = captureState.getLoadingVisibility();
                captureStateShowButtons = captureState.getButtonVisibility();
                captureStateShowSettings = captureState.getSettingsVisibility();
                captureStateShowSimple = captureState.getSimpleVisibility();
                captureStateOnboardingFontUpdatesEnabled = captureState.getOnboardingFontUpdatesEnabled();
                captureStateShowRationale = captureState.getRationaleVisibility();
            }
        }
        // Listeners and the fixed text style of locationPrompt2 do not depend on the state, so
        // they are applied only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.captureLocationBriefButton.setOnClickListener(mCallback296);
            this.captureLocationRationaleButton.setOnClickListener(mCallback297);
            this.captureLocationSettingsButton.setOnClickListener(mCallback298);
            mBindingComponent.getViewBindingAdapter().applyTextStyle(this.locationPrompt2, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.captureLocationBriefButton.setVisibility(captureStateShowButtons);
            this.captureLocationLoading.setVisibility(captureStateLoadingVisibility);
            this.captureLocationRationaleButton.setVisibility(captureStateShowButtons);
            this.captureLocationSettingsButton.setVisibility(captureStateShowButtons);
            // Prompts 1 and 3 get the onboarding font with both state flags. Prompt 2 keeps the
            // style applied in the 0x4 block.
            mBindingComponent.getOnboardingHelper().applyOnboardingFont(this.locationPrompt1, captureStateOnboardingFontUpdatesEnabled, captureStateOnboardingFontSizeUpdatesEnabled, false);
            mBindingComponent.getOnboardingHelper().applyOnboardingFont(this.locationPrompt3, captureStateOnboardingFontUpdatesEnabled, captureStateOnboardingFontSizeUpdatesEnabled, false);
            // The three containers switch between the simple, rationale and settings panels
            // through their separate visibility values.
            this.mboundView1.setVisibility(captureStateShowSimple);
            this.mboundView5.setVisibility(captureStateShowRationale);
            this.mboundView8.setVisibility(captureStateShowSettings);
        }
    }
}
