/*
 * Declares the binding base for the nav_item_connection layout, holding the one ImageView the
 * layout exposes plus values for labels, the navigation view model, the phoenix flag and the inbox
 * flag. Getters read the protected fields directly, while the setters are abstract and left to a
 * concrete subclass, which can assign the fields because they are protected. The inflate methods
 * create the binding through ViewDataBinding.inflateInternal.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.nav.NavViewModel;

public abstract class NavBarBinding3 extends ViewDataBinding {

    protected boolean mLabelsEnabled;
    protected NavViewModel mNavViewModel;
    protected boolean mPhoenixEnabled;
    @NonNull
    public final ImageView navConnections;
    protected boolean mShowInbox;

    public NavBarBinding3(Object bindingComponent, View root, int localFieldCount
        , ImageView navConnections
    ) {
        super(bindingComponent, root, localFieldCount);
        this.navConnections = navConnections;
    }

    public abstract void setLabelsEnabled(boolean labelsEnabled);

    public boolean getLabelsEnabled() {
        return mLabelsEnabled;
    }

    public abstract void setNavViewModel(NavViewModel navViewModel);

    public NavViewModel getNavViewModel() {
        return mNavViewModel;
    }

    public abstract void setPhoenixEnabled(boolean phoenixEnabled);

    public boolean getPhoenixEnabled() {
        return mPhoenixEnabled;
    }

    /**
     * Delegates to the four-argument form with the default DataBindingComponent from
     * DataBindingUtil.
     */
    @NonNull
    public static NavBarBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NavBarBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates nav_item_connection into root and, when attachToRoot is true, adds it to root
        // as LayoutInflater does.
        return (NavBarBinding3) ViewDataBinding.inflateInternal(inflater, com.aa.swipe.R.layout.nav_item_connection, root, attachToRoot, bindingComponent);
    }

    public abstract void setShowInbox(boolean showInbox);

    public boolean getShowInbox() {
        return mShowInbox;
    }
}
