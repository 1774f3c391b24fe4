/*
 * Binds an SMS phone-entry screen to SmsAuthViewModel. It observes five flows from the view model
 * (state, phone number, country code, countries and flag text) and pushes their values into the
 * views. Taps, the keyboard done action and typing are turned back into view-model actions or flow
 * writes. Changes arrive through onFieldChange, which sets bits in mDirtyFlags; executeBindings
 * later snapshots those bits and updates only the views whose masks are hit. Flows are registered
 * only inside executeBindings, and an included verifying layout is bound in step, sharing the view
 * model and lifecycle owner.
 */
package com.aa.swipe.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.di6.OnboardingHelper;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.R;
import com.aa.swipe.auth.sms.model.SmsAuthAction;
import com.aa.swipe.auth.sms.model.SmsAuthState;
import com.aa.swipe.auth.sms.view.PhoneReassuranceBannerView;
import com.aa.swipe.auth.sms.vm.SmsAuthViewModel;
import com.aa.swipe.generated.callback.ActionClickCallback;
import com.aa.swipe.generated.callback.OnClickListener;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.network.domains.auth.model.Country;
import com.aa.swipe.user.EditTextHelper;
import com.elvodex.util.ViewExtensionsKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Implements both callback interfaces so the five listeners built in the constructor route back
 * here by source id: ids 1, 3, 4 and 5 reach _internalCallbackOnClick, and id 2 reaches onAction.
 */
public class SmsAuthBindingImpl extends AuthSmsPhoneBinding implements OnClickListener.Listener, ActionClickCallback.ActionListener {

    /**
     * Shared by every instance of this layout; filled once in the static block and read by
     * mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final View.OnClickListener countryCodeClickCallback;
    @NonNull
    private final View.OnClickListener cancelClickCallback;
    @NonNull
    private final EditTextHelper.OnDoneListener mobileNumberDoneCallback;
    @NonNull
    private final View.OnClickListener careLinkClickCallback;
    @NonNull
    private final View.OnClickListener continueClickCallback;
    /**
     * The included verifying layout's binding; its pending work, lifecycle owner and view model
     * are all forwarded from this binding's own methods.
     */
    private final AuthVerifyingIncludeBinding mboundView17;
    // Inverse Binding Event Handlers
    private InverseBindingListener mobileNumberTextListener = new InverseBindingListener() {
        // Fires when the phone field's text changes, through the watcher installed on the first
        // full bind; the text goes into viewModel.getPhoneNumber(), which reports back through
        // local field 1.
        @Override
        public void onChange() {
            String mobileNumberText = TextViewBindingAdapter.getTextString(mobileNumber);
            // localize variables for thread safety
            // viewModel
            SmsAuthViewModel viewModel = mViewModel;
            // viewModel.getPhoneNumber()
            MutableStateFlow<String> viewModelPhoneNumber = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPhoneNumber() != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model yet, or a null flow, the typed text stays only in the view and is
            // stored nowhere else.
            if (viewModelJavaLangObjectNull) {

                viewModelPhoneNumber = viewModel.getPhoneNumber();

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {
                    viewModelPhoneNumber.setValue(mobileNumberText);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x40, the
     * full-bind bit.
     */
    private long mDirtyFlags = -1;

    static {
        // Twenty-two binding slots: slot 0 is the root, which contains auth_verifying_include
        // bound into slot 17, while slots 18 to 21 hold views that are only looked up by id.
        sIncludes = new IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[]{"auth_verifying_include"}, new int[]{17}, new int[]{2131558471});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verify_phone_secondary_text, 18);
        sViewsWithIds.put(R.id.auth_sms_all_caps_send, 19);
        sViewsWithIds.put(R.id.phone_number_mismatch_bottom_barrier, 20);
        sViewsWithIds.put(R.id.phone_number_mismatch_table, 21);
    }

    /**
     * mapBindings walks the inflated root once and fills a 22-slot array that the private
     * constructor unpacks.
     */
    public SmsAuthBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private SmsAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, matching indices 0 to 4 used by
        // updateStateFlowRegistration and onFieldChange; each cast slot must line up with the
        // parent constructor's parameter order.
        super(bindingComponent, root, 5
                , (Barrier) bindings[21]
                , (TextView) bindings[12]
                , (ConstraintLayout) bindings[19]
                , (TextView) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[15]
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[18]
                , (Button) bindings[14]
                , (FrameLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextInputEditText) bindings[6]
                , (TextInputLayout) bindings[20]
                , (PhoneReassuranceBannerView) bindings[13]
                , (ProgressBar) bindings[16]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
        );
        // executeBindings calls mBindingComponent.getEditTextHelper() and getOnboardingHelper(),
        // so a component providing them is demanded here instead of failing on the first bind.
        ensureBindingComponentIsNotNull(OnboardingHelper.class);
        // Clears the binding tags the layout placed on each bound view for mapBindings to find
        // them.
        this.authSmsPhoneCareLink.setTag(null);
        this.authSmsPhoneMismatchAccount.setTag(null);
        this.authSmsPhoneMismatchAccountError.setTag(null);
        this.authSmsPhoneSubPrompt.setTag(null);
        this.cancel.setTag(null);
        this.caretDown.setTag(null);
        this.code.setTag(null);
        this.continueBtn.setTag(null);
        this.countryCode.setTag(null);
        this.flag.setTag(null);
        this.mboundView17 = (AuthVerifyingIncludeBinding) bindings[17];
        // Registers the include as a contained binding so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView17);
        this.mobileNumber.setTag(null);
        this.phoneReassuranceBanner.setTag(null);
        this.progressBar2.setTag(null);
        this.prompt.setTag(null);
        this.rootContainer.setTag(null);
        this.smsConsentPrimary.setTag(null);
        this.smsConsentSecondary.setTag(null);
        setRootTag(root);
        // listeners
        this.countryCodeClickCallback = new OnClickListener(this, 1);
        this.cancelClickCallback = new OnClickListener(this, 5);
        this.mobileNumberDoneCallback = new ActionClickCallback(this, 2);
        this.careLinkClickCallback = new OnClickListener(this, 3);
        this.continueClickCallback = new OnClickListener(this, 4);
        // Must come after the listener fields are assigned, because the first bind attaches them;
        // views get values only when executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x40 is set, yet every mask tested in executeBindings contains it (0x7f,
            // 0x61, 0x62, 0x64, 0x68, 0x70, 0x60). One full pass therefore recomputes every view
            // and also attaches the listeners, which no other bit does.
            mDirtyFlags = 64L;
        }
        // The include is invalidated too, so both layouts bind in the same pass.
        mboundView17.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts, because executeBindings ends by running it.
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the include observes its own flows under the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(SmsAuthViewModel ViewModel) {
        // Bit 0x20 is in every flow mask, so the next pass re-reads all five flows from the new
        // view model and re-registers each index against it; a null view model makes every read
        // fall back to null, false or 0.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // 102 is the id that setVariable routes here, so property listeners hear about the swap.
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller can tell this layout did not take the variable.
        if (102 == variableId) {
            setViewModel((SmsAuthViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateStateFlowRegistration in executeBindings; an
        // index outside 0 to 4 is not observed and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelState((StateFlow<SmsAuthState>) object, fieldId);
            case 1:
                return onChangeViewModelMobileNumber((MutableStateFlow<String>) object, fieldId);
            case 2:
                return onChangeViewModelCountryCode((MutableStateFlow<String>) object, fieldId);
            case 3:
                return onChangeViewModelCountryList((MutableStateFlow<List<Country>>) object, fieldId);
            case 4:
                return onChangeViewModelFlag((MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelState(StateFlow<SmsAuthState> ViewModelState, int fieldId) {
        // Only fieldId 0 is treated as a change; the handler just marks a bit and returns true,
        // leaving the view work to the next executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelMobileNumber(MutableStateFlow<String> ViewModelMobileNumber, int fieldId) {
        // Bit 0x2 makes executeBindings rewrite the phone field text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelCountryCode(MutableStateFlow<String> ViewModelCountryCode, int fieldId) {
        // Bit 0x4 drives only the country code text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelCountryList(MutableStateFlow<List<Country>> ViewModelCountryList, int fieldId) {
        // Bit 0x8 drives only the caret visibility, through the list size.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelFlag(MutableStateFlow<String> ViewModelFormatter, int fieldId) {
        // Bit 0x10 drives only the flag text, which executeBindings reads from getCountryFlag().
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so a concurrent setViewModel cannot swap the view model partway through the
        // pass.
        SmsAuthViewModel viewModel = mViewModel;
        boolean viewModelStateSubPromptVisible = false;
        boolean viewModelCountryListSizeInt1;
        boolean viewModelStateRequestCodeCtaEnabled;
        boolean viewModelStateOnboardingFontUpdatesEnabled;
        boolean viewModelStateErrorMessageResEqualsZero;
        int viewModelStateShowLoadingViewVISIBLEViewGONE;
        String viewModelCountryCodeGet;
        String viewModelFormatterGet;
        boolean viewModelStateShowPhoneReassuranceBanner;
        boolean viewModelStateMismatchAccountVisibility;
        boolean viewModelStateShowSmsConsent;
        String viewModelPhoneNumberGet;

        // 0x7f covers bits 0 to 6, every bit that can be set from outside; if none is set, all
        // locals take defaults and none of the guarded blocks below run.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Starts true and is cleared only when the countries are re-read and hold one entry or
            // none.
            viewModelCountryListSizeInt1 = true;
            // 0x61 is full bind, new view model or new state value; for example after setViewModel
            // alone dirtyFlags is 0x20, and 0x20 & 0x61 is nonzero, so the state is re-read.
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.state
                StateFlow<SmsAuthState> viewModelState = (viewModel != null) ? viewModel.getState() : null;
                // Moves observation index 0 to this flow, so its later emissions return through
                // onFieldChange case 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);
                // read viewModel.state.getValue()
                SmsAuthState viewModelStateGet = (viewModelState != null) ? viewModelState.getValue() : null;
                boolean viewModelStateShowLoading;
                int viewModelStateErrorMessageRes;
                // A null state, from no view model or a null value, gives false for every flag and
                // an error resource of 0.
                if (viewModelStateGet != null) {
                    viewModelStateShowPhoneReassuranceBanner = viewModelStateGet.getShowPhoneReassuranceBanner();
                    viewModelStateMismatchAccountVisibility = viewModelStateGet.getMismatchAccountVisibility();
                    viewModelStateShowLoading = viewModelStateGet.getShowLoading();
                    viewModelStateOnboardingFontUpdatesEnabled = viewModelStateGet.getOnboardingFontUpdatesEnabled();
                    viewModelStateErrorMessageRes = viewModelStateGet.getErrorMessageRes();
                    viewModelStateShowSmsConsent = viewModelStateGet.getShowSmsConsent();
                    viewModelStateRequestCodeCtaEnabled = viewModelStateGet.getRequestCodeCtaEnabled();
                } else {
                    viewModelStateRequestCodeCtaEnabled = false;
                    viewModelStateShowLoading = false;
                    viewModelStateOnboardingFontUpdatesEnabled = false;
                    viewModelStateShowPhoneReassuranceBanner = false;
                    viewModelStateMismatchAccountVisibility = false;
                    viewModelStateErrorMessageRes = 0;
                    viewModelStateShowSmsConsent = false;
                }
                // read viewModel.state.getValue().errorMessageRes == 0
                viewModelStateErrorMessageResEqualsZero = viewModelStateErrorMessageRes == 0;
                if ((dirtyFlags & 0x61L) != 0) {
                    dirtyFlags |= viewModelStateShowLoading ? 0x100L : 0x80L;
                }
                // Records the error branch in the local copy, 0x400 with no error and 0x200
                // otherwise, so the consent inversion below is computed only for the no-error
                // case.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelStateErrorMessageResEqualsZero) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // read viewModel.state.getValue().showLoading ? View.VISIBLE : View.GONE
                viewModelStateShowLoadingViewVISIBLEViewGONE = viewModelStateShowLoading ? View.VISIBLE : View.GONE;
            } else {
                // These defaults never reach a view, because the block that applies state values
                // uses the same 0x61 mask.
                viewModelStateShowLoadingViewVISIBLEViewGONE = 0;
                viewModelStateRequestCodeCtaEnabled = false;
                viewModelStateOnboardingFontUpdatesEnabled = false;
                viewModelStateShowPhoneReassuranceBanner = false;
                viewModelStateMismatchAccountVisibility = false;
                viewModelStateErrorMessageResEqualsZero = false;
                viewModelStateShowSmsConsent = false;
            }
            // This and the next three blocks each test their own bit plus 0x60, so one flow
            // emission re-reads only that flow; index 1 here matches onFieldChange case 1.
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.phoneNumber
                MutableStateFlow<String> viewModelPhoneNumber = (viewModel != null) ? viewModel.getPhoneNumber() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelPhoneNumber);
                // read viewModel.phoneNumber.getValue()
                viewModelPhoneNumberGet = (viewModelPhoneNumber != null) ? viewModelPhoneNumber.getValue() : null;
            } else {
                viewModelPhoneNumberGet = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.countryCode
                MutableStateFlow<String> viewModelCountryCode = (viewModel != null) ? viewModel.getCountryCode() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCountryCode);
                // read viewModel.countryCode.getValue()
                viewModelCountryCodeGet = (viewModelCountryCode != null) ? viewModelCountryCode.getValue() : null;
            } else {
                viewModelCountryCodeGet = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.countries
                MutableStateFlow<List<Country>> viewModelCountries = (viewModel != null) ? viewModel.getCountries() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelCountries);
                // read viewModel.countries.getValue()
                List<Country> viewModelCountriesGet = (viewModelCountries != null) ? viewModelCountries.getValue() : null;
                // read viewModel.countries.getValue().size()
                int viewModelCountryListSize = (viewModelCountriesGet != null) ? viewModelCountriesGet.size() : 0;
                // the caret is only shown when there is more than one country to choose from
                if (viewModelCountryListSize <= 1) {
                    // For example two countries keep the caret shown, while one or none hide it.
                    viewModelCountryListSizeInt1 = false;
                }
            } else {
                // A default only; the caret line below tests the same 0x68 mask and never applies
                // it.
                viewModelCountryListSizeInt1 = false;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel.formatter
                MutableStateFlow<String> viewModelFormatter = (viewModel != null) ? viewModel.getCountryFlag() : null;
                // Index 4 observes the getCountryFlag() flow, which reports back through
                // onFieldChange case 4.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelFormatter);
                // read viewModel.formatter.getValue()
                viewModelFormatterGet = (viewModelFormatter != null) ? viewModelFormatter.getValue() : null;
            } else {
                viewModelFormatterGet = null;
            }
        } else {
            // Nothing outside was dirty, so every guarded block below is skipped and these
            // defaults go unused.
            viewModelStateShowLoadingViewVISIBLEViewGONE = 0;
            viewModelCountryListSizeInt1 = false;
            viewModelStateRequestCodeCtaEnabled = false;
            viewModelStateOnboardingFontUpdatesEnabled = false;
            viewModelStateShowPhoneReassuranceBanner = false;
            viewModelStateMismatchAccountVisibility = false;
            viewModelStateErrorMessageResEqualsZero = false;
            viewModelPhoneNumberGet = null;
            viewModelCountryCodeGet = null;
            viewModelFormatterGet = null;
            viewModelStateShowSmsConsent = false;
        }
        // read !viewModel.state.getValue().showSmsConsent, only needed when there is no error message
        boolean viewModelStateShowSmsConsentInverted = ((dirtyFlags & 0x400L) != 0) ? !viewModelStateShowSmsConsent : false;
        // The sub prompt shows only with no error and no SMS consent: errorMessageRes 0 with
        // showSmsConsent false gives true, while a nonzero error or visible consent gives false.
        if ((dirtyFlags & 0x61L) != 0) {
            viewModelStateSubPromptVisible = viewModelStateErrorMessageResEqualsZero ? viewModelStateShowSmsConsentInverted : false;
        }
        // Only the full-bind bit reaches this block, so listeners, the text watcher and the
        // consent text are set once per invalidateAll, not on every state change.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewExtensionsKt.setDebouncedClickListener(this.authSmsPhoneCareLink, careLinkClickCallback);
            ViewExtensionsKt.setDebouncedClickListener(this.cancel, cancelClickCallback);
            ViewExtensionsKt.setDebouncedClickListener(this.continueBtn, continueClickCallback);
            ViewExtensionsKt.setDebouncedClickListener(this.countryCode, countryCodeClickCallback);
            // The done action on the phone field reaches onAction with source id 2.
            mBindingComponent.getEditTextHelper().setOnDoneListener(this.mobileNumber, mobileNumberDoneCallback);
            // Installs the inverse listener so typing flows back into the view model, pairing with
            // the setText at the end of the pass for two-way binding.
            TextViewBindingAdapter.setTextWatcher(this.mobileNumber, null, null, null, mobileNumberTextListener);
            // The consent text is a formatted string taking a second string resource as its
            // argument; it depends on no view-model value, so it belongs in the full-bind block.
            Resources smsConsentPrimaryResources = this.smsConsentPrimary.getResources();
            TextViewBindingAdapter.setText(this.smsConsentPrimary, smsConsentPrimaryResources.getString(2131953787, this.smsConsentPrimary.getResources().getString(2131954253)));
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // One state flag shows or hides the care link and both mismatch texts together.
            ViewExtensionsKt.setVisibleOrHide(this.authSmsPhoneCareLink, viewModelStateMismatchAccountVisibility);
            ViewExtensionsKt.setVisibleOrHide(this.authSmsPhoneMismatchAccount, viewModelStateMismatchAccountVisibility);
            ViewExtensionsKt.setVisibleOrHide(this.authSmsPhoneMismatchAccountError, viewModelStateMismatchAccountVisibility);
            ViewExtensionsKt.setVisibleOrHide(this.authSmsPhoneSubPrompt, viewModelStateSubPromptVisible);
            // Cancel and continue share the same enabled flag from the state.
            this.cancel.setEnabled(viewModelStateRequestCodeCtaEnabled);
            this.continueBtn.setEnabled(viewModelStateRequestCodeCtaEnabled);
            ViewExtensionsKt.setVisibleOrHide(this.phoneReassuranceBanner, viewModelStateShowPhoneReassuranceBanner);
            // GONE rather than INVISIBLE when not loading, so the bar takes no layout space.
            this.progressBar2.setVisibility(viewModelStateShowLoadingViewVISIBLEViewGONE);
            mBindingComponent.getOnboardingHelper().applyOnboardingFont(this.prompt, viewModelStateOnboardingFontUpdatesEnabled, false, false);
            ViewExtensionsKt.setVisibleOrHide(this.smsConsentPrimary, viewModelStateShowSmsConsent);
            ViewExtensionsKt.setVisibleOrHide(this.smsConsentSecondary, viewModelStateShowSmsConsent);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ViewExtensionsKt.setVisibleOrHide(this.caretDown, viewModelCountryListSizeInt1);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.code, viewModelCountryCodeGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.flag, viewModelFormatterGet);
        }
        // 0x60 is full bind or new view model, so flow emissions never resend the view model to
        // the include.
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView17.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Runs when the phone flow changes, including after a typed edit was written into it
            // by the inverse listener.
            TextViewBindingAdapter.setText(this.mobileNumber, viewModelPhoneNumberGet);
        }
        // Runs the include's own pending bindings inside this pass, so both layouts update
        // together.
        executeBindingsOn(mboundView17);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        // viewModel
        MviViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is the id given when the listener was built; 2 has no case because it belongs
        // to the done action, and an unknown id does nothing.
        switch (sourceId) {
            case 4: {

                // Taps before setViewModel, or after it was set to null, are ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dispatchAction(com.aa.swipe.auth.sms.model.SmsAuthAction.RequestSmsCodeSelected.INSTANCE);
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dispatchAction(com.aa.swipe.auth.sms.model.SmsAuthAction.CareLinkTapped.INSTANCE);
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dispatchAction(com.aa.swipe.auth.sms.model.SmsAuthAction.ShowCountryCodesSelected.INSTANCE);
                }
                break;
            }
            case 5: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dispatchAction(com.aa.swipe.auth.sms.model.SmsAuthAction.CancelSmsAuthSelected.INSTANCE);
                }
                break;
            }
        }
    }

    /**
     * Reached only from the phone field's done action, so sourceId is not checked.
     */
    @Override
    public final void onAction(int sourceId) {
        // localize variables for thread safety
        // viewModel
        MviViewModel viewModel = mViewModel;
        // The state is read at the moment of the action rather than from the last bind, so the
        // enabled check reflects the current value.
        if (viewModel != null) {
            // viewModel.state
            StateFlow viewModelState = viewModel.getState();
            if (viewModelState != null) {
                SmsAuthState viewModelStateGet = (SmsAuthState) viewModelState.getValue();
                // a code is only requested while the call to action is enabled
                if (viewModelStateGet != null && viewModelStateGet.getRequestCodeCtaEnabled()) {
                    viewModel.dispatchAction(com.aa.swipe.auth.sms.model.SmsAuthAction.RequestSmsCodeSelected.INSTANCE);
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel.phoneNumber
        flag 2 (0x4L): viewModel.countryCode
        flag 3 (0x8L): viewModel.countries
        flag 4 (0x10L): viewModel.formatter
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): !viewModel.state.getValue().showLoading
        flag 8 (0x100L): viewModel.state.getValue().showLoading
        flag 9 (0x200L): viewModel.state.getValue().errorMessageRes != 0
        flag 10 (0x400L): viewModel.state.getValue().errorMessageRes == 0
    flag mapping end*/
}
