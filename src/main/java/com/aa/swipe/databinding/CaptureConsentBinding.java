/*
 * Declares the binding type for the capture consent layout. It holds the root container view and a
 * ConsentPromptViewModel. Its inflate methods build an instance through
 * ViewDataBinding.inflateInternal, and because the class is abstract, the object returned is a
 * subclass that implements setViewModel().
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.aa.swipe.captureconsent.viewmodel.ConsentPromptViewModel;

public abstract class CaptureConsentBinding extends androidx.databinding.ViewDataBinding {

    protected ConsentPromptViewModel mViewModel;

    @NonNull
    public final LinearLayout rootContainer;

    /**
     * Subclasses pass in the view they found for rootContainer. The other three arguments go
     * straight to ViewDataBinding.
     */
    public CaptureConsentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
    }

    @NonNull
    public static CaptureConsentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument overload, passing
        // DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CaptureConsentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The result is cast to CaptureConsentBinding, so the layout passed here must be bound to
        // a subclass of this type.
        return (CaptureConsentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558553, root, attachToRoot, component);
    }

    public abstract void setViewModel(ConsentPromptViewModel viewModel);
}
