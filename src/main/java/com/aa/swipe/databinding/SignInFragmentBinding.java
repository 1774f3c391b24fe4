/*
 * Binds the sign-in screen to a SignInViewModel. Its state drives the visibility of the Google,
 * SMS login, SMS registration and help controls and the registration button's text, while three
 * click callbacks dispatch sign-in actions back to the model. A full rebind also hides and
 * disables the clearCache, environmentOverride and featureFlagCta controls and attaches debounced
 * click listeners. setSignInViewModel() and state flow changes set dirty bits under the lock, and
 * executeBindings() consumes them, registers slot 0 on the current state flow and applies the
 * values.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.auth.model.SignInState;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.elvodex.util.ViewExtensionsKt;

/**
 * Covers the unchecked StateFlow<SignInState> cast in onFieldChange().
 */
@SuppressWarnings("unchecked")
public class SignInFragmentBinding extends SignInBinding  implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    /**
     * Null means there are no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 13 are found through these ids; slots 0 to 7 are the root and the seven
        // tagged views whose tags the constructor clears.
        sViewsWithIds.put(com.aa.swipe.R.id.opacity_overlay, 8);
        sViewsWithIds.put(com.aa.swipe.R.id.app_logo, 9);
        sViewsWithIds.put(com.aa.swipe.R.id.buttons_layout, 10);
        sViewsWithIds.put(com.aa.swipe.R.id.terms, 11);
        sViewsWithIds.put(com.aa.swipe.R.id.progress_indicator, 12);
        sViewsWithIds.put(com.aa.swipe.R.id.by_match_group_logo, 13);
    }
    // bit 0x1: state changed, 0x2: view model set, 0x4: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener's number is the callbackId that onViewClick() switches on; all three are built
     * once in the constructor and never replaced.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    // Constructor
    public SignInFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: eight tagged views plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The super call is positional and several arguments share a type (six ImageViews, three
     * Buttons), so swapping two still compiles but binds the wrong views.
     */
    private SignInFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Slot 0, the state, is the only one,
        // matching onFieldChange() and executeBindings().
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        this.clearCache.setTag(null);
        this.environmentOverride.setTag(null);
        this.featureFlagCta.setTag(null);
        this.googleSigninButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.needHelp.setTag(null);
        this.smsLoginButton.setTag(null);
        this.smsRegButton.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        this.mCallback3 = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        this.mCallback1 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
            // Leaves only 0x4 set. That bit also passes the 0x7 checks in executeBindings(), so the first bind
            // sets both the listeners and the state.
            invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs. 0x4 alone already makes executeBindings() reread the state, so dropping
        // pending 0x1 and 0x2 bits loses nothing.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is pending, including the -1 set at construction before invalidateAll() runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
            // Only local field 0, the slot given to updateStateFlowRegistration with the state in executeBindings(), is handled; any
            // other id returns false.
            switch (localFieldId) {
                case 0 :
                    return onStateChanged((kotlinx.coroutines.flow.StateFlow<SignInState>) variable, fieldId);
        }
        return false;
    }
    /**
     * Returning true for fieldId 0 lets the base class request the rebind after bit 0x1 is set;
     * other field ids are ignored.
     */
    public final boolean onStateChanged(kotlinx.coroutines.flow.StateFlow<SignInState> StateFlowSub0StateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any id other than 82, the one setSignInViewModel() notifies with, returns false so the
        // caller knows the variable was not handled.
        boolean variableSet = true;
        if (82 == variableId) {
            setSignInViewModel((com.aa.swipe.auth.viewmodel.SignInViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSignInViewModel(com.aa.swipe.auth.viewmodel.SignInViewModel SignInViewModel) {
        // Stored before the flag and the rebind request, so the next executeBindings() reads this
        // model; onViewClick() also reads this field at click time.
        this.mSignInViewModel = SignInViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change flagged while executeBindings() runs sets its bit again
        // for the next pass instead of being wiped after it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        MviViewModel signInViewModel = mSignInViewModel;
        // Defaults used when the model, its flow or the state is null: every state-driven control
        // is hidden and the text resource id stays 0.
        boolean googleSignInVisible = false;
        boolean smsRegButtonVisible = false;
        int smsRegButtonText = 0;
        boolean smsLoginButtonVisible = false;
        boolean needHelpButtonVisible = false;

        if ((dirtyFlags & 0x7L) != 0) {
                // read signInViewModel.state
                kotlinx.coroutines.flow.StateFlow stateFlow = signInViewModel != null ? signInViewModel.getState() : null;
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);

                // read state.getValue()
                SignInState state = stateFlow != null ? (SignInState) stateFlow.getValue() : null;
            if (state != null) {
                googleSignInVisible = state.isGoogleSignInVisible();
                smsRegButtonVisible = state.isSmsRegButtonVisible();
                smsRegButtonText = state.getSmsRegButtonText();
                smsLoginButtonVisible = state.isSmsLoginButtonVisible();
                needHelpButtonVisible = state.isNeedHelpButtonVisible();
            }
        }
        // Only a full rebind runs this block, so setting a new view model does not reattach
        // listeners. They need no reattaching, because onViewClick() reads mSignInViewModel when
        // clicked.
        if ((dirtyFlags & 0x4L) != 0) {
                // These three controls get fixed values here, not state: hidden, disabled and
                // unclickable.
                ViewExtensionsKt.setVisibleOrHide(this.clearCache, false);
                this.clearCache.setEnabled(false);
                this.clearCache.setClickable(false);
                ViewExtensionsKt.setVisibleOrHide(this.environmentOverride, false);
                this.environmentOverride.setEnabled(false);
                this.environmentOverride.setClickable(false);
                ViewExtensionsKt.setVisibleOrHide(this.featureFlagCta, false);
                this.featureFlagCta.setEnabled(false);
                this.featureFlagCta.setClickable(false);
                ViewExtensionsKt.setDebouncedClickListener(this.googleSigninButton, this.mCallback2);
                ViewExtensionsKt.setDebouncedClickListener(this.smsLoginButton, this.mCallback3);
                ViewExtensionsKt.setDebouncedClickListener(this.smsRegButton, this.mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Runs when any of the three bits is set, so either a new model or a new state
                // value refreshes visibility and text.
                ViewExtensionsKt.setVisibleOrHide(this.googleSigninButton, googleSignInVisible);
                ViewExtensionsKt.setVisibleOrHide(this.needHelp, needHelpButtonVisible);
                ViewExtensionsKt.setVisibleOrHide(this.smsLoginButton, smsLoginButtonVisible);
                ViewExtensionsKt.setTextFromResource(this.smsRegButton, smsRegButtonText);
                ViewExtensionsKt.setVisibleOrHide(this.smsRegButton, smsRegButtonVisible);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int callbackId, android.view.View callbackArg_0) {
        // signInViewModel
        MviViewModel signInViewModel = mSignInViewModel;
        // signInViewModel != null
        boolean signInViewModelJavaLangObjectNull = false;



        signInViewModelJavaLangObjectNull = (signInViewModel) != (null);
        if (signInViewModelJavaLangObjectNull) {
            // Ids 1, 2 and 3 are the ones given to the ClickCallback instances in the constructor;
            // any other id does nothing.
            switch(callbackId) {
                case 2: {
                    // signInViewModel.dispatchAction(com.aa.swipe.auth.model.SignInAction.GoogleSignInTapped.INSTANCE)
                    signInViewModel.dispatchAction(com.aa.swipe.auth.model.SignInAction.GoogleSignInTapped.INSTANCE);
                    break;
                }
                case 3: {
                    // signInViewModel.dispatchAction(com.aa.swipe.auth.model.SignInAction.SmsSignInTapped.INSTANCE)
                    signInViewModel.dispatchAction(com.aa.swipe.auth.model.SignInAction.SmsSignInTapped.INSTANCE);
                    break;
                }
                case 1: {
                    // signInViewModel.dispatchAction(com.aa.swipe.auth.model.SignInAction.SmsSignInTapped.INSTANCE)
                    signInViewModel.dispatchAction(com.aa.swipe.auth.model.SignInAction.SmsSignInTapped.INSTANCE);
                    break;
                }
            }
        }
    }
}
