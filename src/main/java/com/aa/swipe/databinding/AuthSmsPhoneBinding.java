/*
 * Holds typed references to the views of one inflated layout, including a text input for a mobile
 * number, a country code area, a continue button, a progress bar and several consent and error
 * texts, plus a slot for the SmsAuthViewModel it is bound to. A concrete subclass resolves the
 * views, passes them to the constructor and implements setViewModel. Callers get an instance
 * through inflate; the data binding library then creates that subclass for the layout resource,
 * and callers reach the views through the public final fields.
 */
package com.aa.swipe.databinding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.auth.sms.view.PhoneReassuranceBannerView;
import com.aa.swipe.auth.sms.vm.SmsAuthViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AuthSmsPhoneBinding extends ViewDataBinding {
    @NonNull
    public final Barrier authSmsPhoneBannerBarrier;
    @NonNull
    public final TextView authSmsPhoneCareLink;
    @NonNull
    public final ConstraintLayout authSmsPhoneContainer;
    @NonNull
    public final TextView authSmsPhoneMismatchAccount;
    @NonNull
    public final TextView authSmsPhoneMismatchAccountError;
    @NonNull
    public final TextView authSmsPhoneSubPrompt;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final ImageView caretDown;
    @NonNull
    public final TextView code;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final Button continueBtn;
    @NonNull
    public final FrameLayout countryCode;
    @NonNull
    public final TextView flag;
    @NonNull
    public final TextInputEditText mobileNumber;
    @NonNull
    public final TextInputLayout mobileNumberWrapper;
    @NonNull
    public final PhoneReassuranceBannerView phoneReassuranceBanner;
    @NonNull
    public final ProgressBar progressBar2;
    @NonNull
    public final TextView prompt;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final TextView smsConsentPrimary;
    @NonNull
    public final TextView smsConsentSecondary;
    /**
     * This stays null until the subclass's setViewModel stores a value; it is protected so that
     * the subclass can write it.
     */
    protected SmsAuthViewModel mViewModel;

    public AuthSmsPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Barrier authSmsPhoneBannerBarrier, TextView authSmsPhoneCareLink,
                                  ConstraintLayout authSmsPhoneContainer, TextView authSmsPhoneMismatchAccount,
                                  TextView authSmsPhoneMismatchAccountError, TextView authSmsPhoneSubPrompt,
                                  TextView cancel, ImageView caretDown, TextView code,
                                  ConstraintLayout contentContainer, Button continueBtn, FrameLayout countryCode,
                                  TextView flag, TextInputEditText mobileNumber, TextInputLayout mobileNumberWrapper,
                                  PhoneReassuranceBannerView phoneReassuranceBanner, ProgressBar progressBar2,
                                  TextView prompt, ConstraintLayout rootContainer, TextView smsConsentPrimary,
                                  TextView smsConsentSecondary) {
        // _localFieldCount sets the size of the base class's table of observed fields. Each view
        // argument is stored without a check, so the NonNull markers hold only if the subclass
        // passes every view.
        super(_bindingComponent, _root, _localFieldCount);
        this.authSmsPhoneBannerBarrier = authSmsPhoneBannerBarrier;
        this.authSmsPhoneCareLink = authSmsPhoneCareLink;
        this.authSmsPhoneContainer = authSmsPhoneContainer;
        this.authSmsPhoneMismatchAccount = authSmsPhoneMismatchAccount;
        this.authSmsPhoneMismatchAccountError = authSmsPhoneMismatchAccountError;
        this.authSmsPhoneSubPrompt = authSmsPhoneSubPrompt;
        this.cancel = cancel;
        this.caretDown = caretDown;
        this.code = code;
        this.contentContainer = contentContainer;
        this.continueBtn = continueBtn;
        this.countryCode = countryCode;
        this.flag = flag;
        this.mobileNumber = mobileNumber;
        this.mobileNumberWrapper = mobileNumberWrapper;
        this.phoneReassuranceBanner = phoneReassuranceBanner;
        this.progressBar2 = progressBar2;
        this.prompt = prompt;
        this.rootContainer = rootContainer;
        this.smsConsentPrimary = smsConsentPrimary;
        this.smsConsentSecondary = smsConsentSecondary;
    }

    public abstract void setViewModel(SmsAuthViewModel viewModel);

    @Nullable
    public SmsAuthViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AuthSmsPhoneBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Uses the app-wide default binding component, which is null unless one was registered
        // with DataBindingUtil.setDefaultComponent.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AuthSmsPhoneBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                           boolean attachToParent, Object component) {
        // 2131558470: layout resource of this binding
        return (AuthSmsPhoneBinding) ViewDataBinding.inflateInternal(inflater, 2131558470, parent, attachToParent, component);
    }
}
