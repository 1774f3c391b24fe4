/*
 * Holds the nav icon and spotlight badge views of the standouts nav item together with two
 * variables, a nav view model and a labels flag, whose setters a subclass implements while the
 * getters return the protected fields directly. inflate builds the binding for nav_item_standouts
 * through ViewDataBinding.inflateInternal and casts it to this type.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.nav.NavViewModel;
import com.aa.swipe.spotlight.navigation.SpotlightBadgeView;

/**
 * Abstract binding for R.layout.nav_item_standouts (the spotlight nav item without Phoenix). The generated subclass (SpotlightBadgeBinding) implements the
 * setters and keeps the variables in these fields.
 */
public abstract class SpotlightAltBinding extends ViewDataBinding {
    @NonNull
    public final ImageView navSwipe;
    @NonNull
    public final SpotlightBadgeView spotlightBadge;
    protected NavViewModel mNavViewModel;
    /**
     * Defaults to false until a subclass stores a value.
     */
    protected boolean mLabelsEnabled;

    protected SpotlightAltBinding(Object bindingComponent, View root, int localFieldCount, ImageView navSwipe, SpotlightBadgeView spotlightBadge) {
        super(bindingComponent, root, localFieldCount);
        this.navSwipe = navSwipe;
        this.spotlightBadge = spotlightBadge;
    }

    public abstract void setNavViewModel(NavViewModel navViewModel);

    /**
     * Carries no null annotation, yet returns null until a model is stored.
     */
    public NavViewModel getNavViewModel() {
        return mNavViewModel;
    }

    public abstract void setLabelsEnabled(boolean labelsEnabled);

    public boolean getLabelsEnabled() {
        return mLabelsEnabled;
    }

    @NonNull
    public static SpotlightAltBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpotlightAltBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Throws ClassCastException if the binding made for nav_item_standouts is not a
        // SpotlightAltBinding.
        return (SpotlightAltBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nav_item_standouts, root, attachToRoot, component);
    }
}
