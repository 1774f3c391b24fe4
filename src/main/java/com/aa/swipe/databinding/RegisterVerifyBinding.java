/*
 * Holds typed references to a verification step's views, namely texts for verifying, success and
 * error states, three progress ImageViews and a retry Button, bound to a RegisterUserViewModel.
 * Callers inflate it through the static inflate methods and then pass the view model to
 * setViewModel, which a concrete subclass implements.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.registeruser.viewmodel.RegisterUserViewModel;

public abstract class RegisterVerifyBinding extends ViewDataBinding {

    @NonNull
    public final TextView errorText;

    @NonNull
    public final ImageView progressCircle;

    @NonNull
    public final ImageView progressDot;

    @NonNull
    public final ImageView progressSuccess;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final TextView successText;

    @NonNull
    public final TextView verifyingText;
    /**
     * Protected so the concrete subclass can read it when binding; this class never assigns it.
     */
    protected RegisterUserViewModel mViewModel;

    public RegisterVerifyBinding(Object component, View view, int fieldCount, TextView errorText, ImageView progressCircle, ImageView progressDot, ImageView progressSuccess, Button retryButton, TextView successText, TextView verifyingText) {
        super(component, view, fieldCount);
        this.errorText = errorText;
        this.progressCircle = progressCircle;
        this.progressDot = progressDot;
        this.progressSuccess = progressSuccess;
        this.retryButton = retryButton;
        this.successText = successText;
        this.verifyingText = verifyingText;
    }

    @NonNull
    public static RegisterVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable RegisterUserViewModel registerUserViewModel);

    @NonNull
    @Deprecated
    public static RegisterVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the fixed layout resource maps to a RegisterVerifyBinding
        // subclass; the view is attached to root when attachToRoot is true.
        return (RegisterVerifyBinding) ViewDataBinding.inflateInternal(inflater, 2131558567, root, attachToRoot, component);
    }
}
