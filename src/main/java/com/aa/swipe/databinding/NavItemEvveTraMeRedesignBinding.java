/*
 * Binding for a layout with no bound views that fills the EvveTraHomeBinding contract: its two
 * setters only store their values in the inherited fields. setVariable accepts only id 48, so the
 * home state flow arrives only through setEvveTraHomeState.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.aa.swipe.nav.NavViewModel;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Binding of nav_item_social_playbook_me_redesign: the root only. The nav view model and the home
 * state flow are held for callers; no expressions are bound.
 */
public class NavItemEvveTraMeRedesignBinding extends EvveTraHomeBinding {
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public NavItemEvveTraMeRedesignBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setNavViewModel(NavViewModel navViewModel) {
        // Stores the value without touching mDirtyFlags or requesting a rebind, so this call
        // schedules no binding pass; setEvveTraHomeState below behaves the same way.
        this.mNavViewModel = navViewModel;
    }

    @Override
    public void setEvveTraHomeState(StateFlow<Boolean> evveTraHomeState) {
        this.mEvveTraHomeState = evveTraHomeState;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (48 == variableId) {
            setNavViewModel((NavViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass just clears the flags and hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
}
