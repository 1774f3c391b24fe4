/*
 * Binds the SMS code entry screen to an SmsAuthViewModel. It observes the view model's state flow
 * and verification-code flow, shows or hides the continue button, verifying button and progress
 * bar from the state, and mirrors typed text both ways. Each change sets a bit in mDirtyFlags and
 * requests a rebind; executeBindings takes and clears those bits under the lock and updates only
 * the views each bit affects. Clicks, the done key and text changes come back through numbered
 * callbacks that dispatch SmsAuthAction values. An included auth_verifying_include binding gets
 * the same view model, lifecycle owner and rebind passes.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.di6.OnboardingHelper;
import com.aa.swipe.BR;
import com.aa.swipe.R;
import com.aa.swipe.auth.sms.model.SmsAuthAction;
import com.aa.swipe.auth.sms.model.SmsAuthState;
import com.aa.swipe.auth.sms.vm.SmsAuthViewModel;
import com.aa.swipe.generated.callback.ActionClickCallback;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.generated.callback.TextChangedCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.user.EditTextHelper.OnDoneListener;
import com.aa.swipe.user.EditTextHelper.OnTextChangedListener;
import com.elvodex.util.ViewExtensionsKt;

public class SmsVerifyBinding extends SmsAuthBindingBase implements ClickCallback.ClickListener, ActionClickCallback.ActionListener, TextChangedCallback.TextChangedListener {

    /**
     * Eleven view slots; slot 7 holds the included auth_verifying_include layout, placed inside
     * the root at slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"auth_verifying_include"},
                new int[]{7}, new int[]{R.layout.auth_verifying_include});
        // Views found by id take slots 8 to 10; slots 1 to 6 are the views whose tags the
        // constructor clears below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.halfWay, 8);
        sViewsWithIds.put(R.id.smsCodeLayout, 9);
        sViewsWithIds.put(R.id.space, 10);
    }

    /**
     * Each callback carries an id that routes it back to this class: 1 goes to onAction, 2 to
     * onTextValue, 3 and 4 to onViewClick.
     */
    private final OnDoneListener mDoneListener;
    private final View.OnClickListener mContinueClick;
    private final View.OnClickListener mNoCodeClick;
    private final OnTextChangedListener mTextChangedListener;

    public SmsVerifyBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SmsVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 is the state flow, 1 the included binding and 2 the
        // verification-code flow, matching the cases of onFieldChange.
        super(bindingComponent, root, 3,
                (com.aa.swipe.databinding.AuthVerifyingIncludeBinding) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
                (android.widget.Button) bindings[3],
                (android.widget.TextView) bindings[5], (android.widget.ProgressBar) bindings[6], (android.widget.TextView) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.google.android.material.textfield.TextInputEditText) bindings[2],
                (com.google.android.material.textfield.TextInputLayout) bindings[9], (androidx.constraintlayout.widget.Barrier) bindings[10], (com.aa.swipe.auth.sms.view.VerifyingButton) bindings[4]);
        // executeBindings calls getOnboardingHelper and getEditTextHelper on mBindingComponent, so
        // a null component is rejected here instead of on the first rebind.
        ensureBindingComponentIsNotNull(OnboardingHelper.class);
        // Registers the included binding as contained in this one, so its rebinds follow this
        // binding.
        setContainedBinding(authVerifyingInclude);
        continueBtn.setTag(null);
        noCode.setTag(null);
        progressBar3.setTag(null);
        prompt.setTag(null);
        rootContainer.setTag(null);
        smsCode.setTag(null);
        verifyingBtn.setTag(null);
        setRootTag(root);
        // listeners
        mContinueClick = new ClickCallback(this, 3);
        mDoneListener = new ActionClickCallback(this, 1);
        mNoCodeClick = new ClickCallback(this, 4);
        mTextChangedListener = new TextChangedCallback(this, 2);
        // Sets bit 0x10, which lies inside every mask executeBindings tests, so the first pass
        // reads the view model, attaches listeners and sets every view.
        invalidateAll();
    }
    
    // writes the text typed into smsCode back to viewModel.verificationCode
    private InverseBindingListener smsCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when smsCode's text changes; if the view model or its code flow is null, the
            // typed text is not stored.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(smsCode);
            SmsAuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                kotlinx.coroutines.flow.MutableStateFlow<String> viewModelVerificationCode = viewModel.getVerificationCode();
                if (viewModelVerificationCode != null) {
                    viewModelVerificationCode.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Bits: 0x1 state flow changed, 0x2 included binding changed, 0x4 code flow changed, 0x8 view
     * model replaced, 0x10 full invalidate. Bits from 0x20 up are set only on the local copy
     * inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending work for this binding.
        if (authVerifyingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: no narrower bit is lost, because 0x10 falls inside every
            // mask executeBindings checks.
            mDirtyFlags = 0x10L;
        }
        authVerifyingInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only for BR._all, after setting that slot's dirty bit; ViewDataBinding
        // schedules a rebind only when this returns true.
        switch (localFieldId) {
            case 0:
                return onChangeState((kotlinx.coroutines.flow.StateFlow<SmsAuthState>) object, fieldId);
            case 1:
                return onChangeAuthVerifying((com.aa.swipe.databinding.AuthVerifyingIncludeBinding) object, fieldId);
            case 2:
                return onChangeCode((kotlinx.coroutines.flow.MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeState(kotlinx.coroutines.flow.StateFlow<SmsAuthState> Obj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAuthVerifying(com.aa.swipe.databinding.AuthVerifyingIncludeBinding AuthVerifying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCode(kotlinx.coroutines.flow.MutableStateFlow<String> Obj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout's flows are observed under the same lifecycle owner.
        authVerifyingInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(SmsAuthViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x8 marks the view model as replaced; 102 is the same variable id that setVariable
            // accepts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this binding has no such variable.
        if (102 == variableId) {
            setViewModel((SmsAuthViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and cleared under the lock, so changes that arrive while views are updated
            // set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SmsAuthViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<SmsAuthState> viewModelState = null;
        SmsAuthState viewModelStateValue = null;
        boolean viewModelStateAutoAdvance = false;
        int viewModelStateVerificationCodeLength = 0;
        boolean viewModelStateShowLoading = false;
        boolean viewModelStateOnboardingFontUpdatesEnabled = false;
        boolean notViewModelStateAutoAdvance = false;
        boolean notViewModelStateShowLoading = false;
        kotlinx.coroutines.flow.MutableStateFlow<String> viewModelVerificationCode = null;
        String viewModelVerificationCodeValue = null;
        boolean verifyingBtnVisible = false;
        boolean continueBtnVisible = false;
        boolean progressBar3Shown = false;
        int progressBar3Visibility = 0;

        // 0x19 means state, view model or full invalidate; 0x1c means code, view model or full
        // invalidate; 0x18 means view model or full invalidate. A change to only the included
        // binding (0x2) skips all of them.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.state
                if (viewModel != null) {
                    viewModelState = viewModel.getState();
                }
                // Re-registers slot 0 on the current state flow, so a new view model's state, not
                // the old one's, triggers onChangeState.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);
                if (viewModelState != null) {
                    viewModelStateValue = viewModelState.getValue();
                }
                // A null view model or state leaves auto-advance and loading false and the code
                // length 0. In that case continue is shown and enabled, and the verifying button
                // and progressBar3 stay hidden.
                if (viewModelStateValue != null) {
                    viewModelStateAutoAdvance = viewModelStateValue.isSmsAutoAdvanceEnabled();
                    viewModelStateVerificationCodeLength = viewModelStateValue.getVerificationCodeLength();
                    viewModelStateShowLoading = viewModelStateValue.getShowLoading();
                    viewModelStateOnboardingFontUpdatesEnabled = viewModelStateValue.getOnboardingFontUpdatesEnabled();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelStateAutoAdvance) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelStateShowLoading) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                notViewModelStateAutoAdvance = !viewModelStateAutoAdvance;
                notViewModelStateShowLoading = !viewModelStateShowLoading;
                if ((dirtyFlags & 0x19L) != 0) {
                    if (notViewModelStateAutoAdvance) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.verificationCode
                if (viewModel != null) {
                    viewModelVerificationCode = viewModel.getVerificationCode();
                }
                // Slot 2 is re-registered on the current code flow the same way, so text the view
                // model pushes reaches onChangeCode.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelVerificationCode);
                if (viewModelVerificationCode != null) {
                    viewModelVerificationCodeValue = viewModelVerificationCode.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Auto-advance with loading shows only the verifying button. Loading without
            // auto-advance keeps continue visible but disabled and shows progressBar3. Without
            // loading, continue is visible and enabled. Example: autoAdvance=true and
            // showLoading=true give verifying visible, continue hidden and progress GONE.
            verifyingBtnVisible = viewModelStateAutoAdvance && viewModelStateShowLoading;
            continueBtnVisible = notViewModelStateAutoAdvance || notViewModelStateShowLoading;
            progressBar3Shown = notViewModelStateAutoAdvance && viewModelStateShowLoading;
            if ((dirtyFlags & 0x19L) != 0) {
                if (progressBar3Shown) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            progressBar3Visibility = progressBar3Shown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Only a replaced view model or a full invalidate pushes the model into the included
            // layout.
            this.authVerifyingInclude.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // While loading, continue, the no-code link and the code field are all disabled, so no
            // second validation can be started from them.
            this.continueBtn.setEnabled(notViewModelStateShowLoading);
            ViewExtensionsKt.setVisibleOrHide(this.continueBtn, continueBtnVisible);
            this.noCode.setEnabled(notViewModelStateShowLoading);
            this.progressBar3.setVisibility(progressBar3Visibility);
            this.mBindingComponent.getOnboardingHelper().applyOnboardingFont(this.prompt, viewModelStateOnboardingFontUpdatesEnabled, false, false);
            this.smsCode.setEnabled(notViewModelStateShowLoading);
            this.mBindingComponent.getEditTextHelper().hideKeyboard(this.smsCode, viewModelStateShowLoading);
            // The field's maximum length follows the state's code length, the same value
            // onTextValue compares against.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.smsCode, viewModelStateVerificationCodeLength);
            ViewExtensionsKt.setVisibleOrHide(this.verifyingBtn, verifyingBtnVisible);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on a full invalidate; they read mViewModel when fired,
            // so a later setViewModel needs no reattachment.
            this.continueBtn.setOnClickListener(mContinueClick);
            this.noCode.setOnClickListener(mNoCodeClick);
            this.mBindingComponent.getEditTextHelper().setOnDoneListener(this.smsCode, mDoneListener);
            this.mBindingComponent.getEditTextHelper().setOnTextChangedListener(this.smsCode, mTextChangedListener);
            // Installs the watcher that calls smsCodeandroidTextAttrChanged, the view-to-model
            // half of the two-way text link.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.smsCode, null, null, null, smsCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The adapter skips text equal to what the field already shows, so echoing typed text
            // back from the flow does not reset the cursor or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsCode, viewModelVerificationCodeValue);
        }
        // Runs last, so the included layout binds after it has received the view model above.
        executeBindingsOn(authVerifyingInclude);
    }

    @Override
    public final void onViewClick(int localFieldId, View fieldId) {
        // 3 is the continue button and 4 the no-code link, per the ids given in the constructor; a
        // null view model drops the click.
        switch (localFieldId) {
            case 3: {
                MviViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatchAction(SmsAuthAction.ValidateSmsSelected.INSTANCE);
                }
                break;
            }
            case 4: {
                MviViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatchAction(SmsAuthAction.NoCodeReceivedSelected.INSTANCE);
                }
                break;
            }
            default: {
            }
        }
    }
    @Override
    public final void onAction(int i) {
        // Done-key handler; a null view model, state flow or state value drops the action.
        MviViewModel viewModel = mViewModel;
        if (viewModel != null) {
            kotlinx.coroutines.flow.StateFlow viewModelState = viewModel.getState();
            if (viewModelState != null) {
                SmsAuthState viewModelStateValue = (SmsAuthState) viewModelState.getValue();
                if (viewModelStateValue != null) {
                    // ignored while a validation is already running
                    if (viewModelStateValue.getShowLoading()) {
                        return;
                    }
                    viewModel.dispatchAction(SmsAuthAction.ValidateSmsSelected.INSTANCE);
                }
            }
        }
    }
    @Override
    public final void onTextValue(int localFieldId, String fieldId) {
        // Validation is sent without a tap only when auto-advance is on, nothing is loading and
        // the text length equals the state's code length. With a length of 6, typing 12345 returns
        // and 123456 dispatches.
        MviViewModel viewModel = mViewModel;
        if (viewModel != null) {
            kotlinx.coroutines.flow.StateFlow viewModelState = viewModel.getState();
            if (viewModelState != null) {
                SmsAuthState viewModelStateValue = (SmsAuthState) viewModelState.getValue();
                if (viewModelStateValue != null) {
                    if (!viewModelStateValue.isSmsAutoAdvanceEnabled()) {
                        return;
                    }
                    if (viewModelStateValue.getShowLoading()) {
                        return;
                    }
                    if (fieldId != null) {
                        // auto-advance only once the full code has been typed
                        if (fieldId.length() != viewModelStateValue.getVerificationCodeLength()) {
                            return;
                        }
                        viewModel.dispatchAction(SmsAuthAction.ValidateSmsSelected.INSTANCE);
                    }
                }
            }
        }
    }
}
