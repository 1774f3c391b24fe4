/*
 * Declares the binding contract for the about_me layout. It holds the single TextView found in
 * that layout and a label variable, and leaves setLabel to a concrete subclass that binds the
 * label. Callers get an instance through inflate, which resolves that subclass from the layout
 * resource.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

public abstract class AboutMeBinding extends ViewDataBinding {

    @NonNull
    public final TextView aboutMeTextview;
    // variables
    protected String mLabel;

    public AboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView aboutMeTextview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutMeTextview = aboutMeTextview;
    }
    public abstract void setLabel(@Nullable String label);

    @NonNull
    public static AboutMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, which is null unless one was installed
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AboutMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal returns the binding registered for
        // R.layout.about_me.
        return (AboutMeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.about_me, root, attachToRoot, bindingComponent);
    }
}
