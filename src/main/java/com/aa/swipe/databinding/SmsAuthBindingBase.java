/*
 * Holds the SMS code screen's views, including a nested binding for the included verifying block,
 * and the SMS auth view model that subclasses store. The static inflate methods build the binding
 * for auth_sms_code through ViewDataBinding.inflateInternal and cast it to this type, so they only
 * work when that layout's binding is a subclass of this class. The three-argument overload passes
 * the process-wide default binding component.
 */
package com.aa.swipe.databinding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.auth.sms.view.VerifyingButton;
import com.aa.swipe.auth.sms.vm.SmsAuthViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds view references for the SMS code layout (auth_sms_code). SmsVerifyBinding supplies
 * setViewModel and the binding logic.
 */
public abstract class SmsAuthBindingBase extends ViewDataBinding {
    /**
     * A child binding, not a view: the included block's own views are reached through it.
     */
    @NonNull
    public final AuthVerifyingIncludeBinding authVerifyingInclude;
    @NonNull
    public final ConstraintLayout halfWay;
    @NonNull
    public final Button continueBtn;
    @NonNull
    public final TextView noCode;
    @NonNull
    public final ProgressBar progressBar3;
    @NonNull
    public final TextView prompt;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final TextInputEditText smsCode;
    @NonNull
    public final TextInputLayout smsCodeLayout;
    /**
     * A ConstraintLayout barrier, which positions other views but draws nothing.
     */
    @NonNull
    public final Barrier space;
    @NonNull
    public final VerifyingButton verifyingBtn;
    /**
     * Null until a subclass stores a model through setViewModel.
     */
    protected SmsAuthViewModel mViewModel;

    /**
     * Every reference is stored exactly as given; the superclass takes the component, root and
     * local field count.
     */
    public SmsAuthBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                              AuthVerifyingIncludeBinding authVerifyingInclude, ConstraintLayout halfWay,
                              Button continueBtn, TextView noCode, ProgressBar progressBar3, TextView prompt,
                              ConstraintLayout rootContainer, TextInputEditText smsCode,
                              TextInputLayout smsCodeLayout, Barrier space, VerifyingButton verifyingBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authVerifyingInclude = authVerifyingInclude;
        this.halfWay = halfWay;
        this.continueBtn = continueBtn;
        this.noCode = noCode;
        this.progressBar3 = progressBar3;
        this.prompt = prompt;
        this.rootContainer = rootContainer;
        this.smsCode = smsCode;
        this.smsCodeLayout = smsCodeLayout;
        this.space = space;
        this.verifyingBtn = verifyingBtn;
    }

    /**
     * Carries no null annotation, unlike the getter, so the subclass decides how null is treated.
     */
    public abstract void setViewModel(SmsAuthViewModel viewModel);

    @Nullable
    public SmsAuthViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates with DataBindingUtil.getDefaultComponent(), which is null unless the app installed
     * a default component.
     */
    @NonNull
    public static SmsAuthBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload for an explicit component; with a null parent the inflater has nothing to attach
     * to, so attachToParent has no effect.
     */
    @Deprecated
    @NonNull
    public static SmsAuthBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent, Object component) {
        // The cast throws ClassCastException if the binding created for auth_sms_code is not a
        // SmsAuthBindingBase.
        return (SmsAuthBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.auth_sms_code, parent, attachToParent, component);
    }
}
