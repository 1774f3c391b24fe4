/*
 * Holds the nav view model and a StateFlow of the home state for the subclass to bind. The getters
 * return what the subclass's setters stored. inflate goes through ViewDataBinding.inflateInternal,
 * which inflates the layout and asks the binding mapper for its binding object.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.nav.NavViewModel;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Abstract binding for R.layout.nav_item_social_playbook_me_redesign (the social home item, shown
 * when the social configuration flag is on). A generated subclass implements the setters.
 */
public abstract class EvveTraHomeBinding extends ViewDataBinding {
    protected NavViewModel mNavViewModel;
    /**
     * The StateFlow itself is kept, not a value read from it.
     */
    protected StateFlow<Boolean> mEvveTraHomeState;

    protected EvveTraHomeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setNavViewModel(NavViewModel navViewModel);

    public NavViewModel getNavViewModel() {
        return mNavViewModel;
    }

    public abstract void setEvveTraHomeState(StateFlow<Boolean> evveTraHomeState);

    public StateFlow<Boolean> getEvveTraHomeState() {
        return mEvveTraHomeState;
    }

    @NonNull
    public static EvveTraHomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EvveTraHomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the mapper maps this layout to an EvveTraHomeBinding subclass;
        // otherwise it throws ClassCastException.
        return (EvveTraHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nav_item_social_playbook_me_redesign, root, attachToRoot, component);
    }
}
