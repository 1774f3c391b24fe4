/*
 * Exposes the swipe view and the active icon of the social tab item. It holds three variables for
 * the subclass to bind: the nav view model, a labels flag and a home-state StateFlow. Getters
 * return what the subclass setters stored, and inflate resolves the concrete binding through
 * ViewDataBinding.inflateInternal and the binding mapper.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.nav.NavViewModel;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Abstract binding for R.layout.nav_item_social_playbook_new (the social tab item). The generated
 * subclass (NavSwipeBinding2) implements the setters and keeps the variables in these fields.
 */
public abstract class EvveTraTabBinding extends ViewDataBinding {
    @NonNull
    public final View navSwipe;
    @NonNull
    public final AppCompatImageView newActive;
    protected NavViewModel mNavViewModel;
    /**
     * False until setLabelsEnabled is called, the default of a boolean field.
     */
    protected boolean mLabelsEnabled;
    protected StateFlow<Boolean> mEvveTraHomeState;

    /**
     * The subclass passes the two views found in the layout, and they are stored once in final
     * fields.
     */
    protected EvveTraTabBinding(Object bindingComponent, View root, int localFieldCount, View navSwipe, AppCompatImageView newActive) {
        super(bindingComponent, root, localFieldCount);
        this.navSwipe = navSwipe;
        this.newActive = newActive;
    }

    public abstract void setNavViewModel(NavViewModel navViewModel);

    public NavViewModel getNavViewModel() {
        return mNavViewModel;
    }

    public abstract void setLabelsEnabled(boolean labelsEnabled);

    public boolean getLabelsEnabled() {
        return mLabelsEnabled;
    }

    public abstract void setEvveTraHomeState(StateFlow<Boolean> evveTraHomeState);

    public StateFlow<Boolean> getEvveTraHomeState() {
        return mEvveTraHomeState;
    }

    @NonNull
    public static EvveTraTabBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EvveTraTabBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Throws ClassCastException if the mapper returns another binding type for this layout.
        return (EvveTraTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nav_item_social_playbook_new, root, attachToRoot, component);
    }
}
