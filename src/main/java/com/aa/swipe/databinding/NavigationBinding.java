package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import affinity.AffinityCounts;
import com.aa.swipe.nav.NavViewModel;

/**
 * Dirty bits: 1 is the counts flow, 2 is the nav view model, and 8 is a full invalidate. 0xb
 * covers all three.
 */
public class NavigationBinding extends NavConnectionDotBinding {
    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No included layouts and no id-only views, so the one binding slot holds the root
        // ImageView.
        sViewsWithIds = null;
    }

    private long mDirtyFlags;

    public NavigationBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private NavigationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view itself is the newActivity indicator. One local field is observed, the
        // counts flow.
        super(bindingComponent, root, 1, (ImageView) bindings[0]);
        this.mDirtyFlags = -1L;
        this.newActivity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final boolean onNavStateChanged(kotlinx.coroutines.flow.StateFlow<AffinityCounts> flow, int fieldId) {
        // Only field id 0 marks the counts dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls inside the 0xb mask, so a full invalidate refreshes the indicator.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return false
                    || (this.mDirtyFlags
                    != 0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNavStateChanged((kotlinx.coroutines.flow.StateFlow<AffinityCounts>)object, fieldId);
        }
        return false;
    }

    @Override
    public void setNavViewModel(NavViewModel NavViewModel) {
        this.mNavViewModel = NavViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setLabelsEnabled(boolean LabelsEnabled) {
        // Sets no dirty bit and requests no rebind, so changing this alone does not refresh the
        // views.
        this.mLabelsEnabled = LabelsEnabled;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean stateHasNewMatches = false;
        com.aa.swipe.nav.NavViewModel vm = this.mNavViewModel;
        kotlinx.coroutines.flow.StateFlow<AffinityCounts> state = null;
        // Registering the flow again at slot 0 lets a new view model's counts replace the old
        // ones.
        if ((dirtyFlags & 0xbL) != 0) {
            if (vm != null) {
                state = vm.getCounts();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);

            AffinityCounts stateValue = state != null ? state.getValue() : null;
            // With no view model or no counts value, hasNewMatches stays false and the indicator
            // is hidden.
            if (stateValue != null) {
                stateHasNewMatches = stateValue.hasNewMatches();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            com.elvodex.util.ViewExtensionsKt.setVisibleOrHide(this.newActivity, stateHasNewMatches);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (39 == variableId) {
            setLabelsEnabled((Boolean) variable);
        } else if (48 == variableId) {
            setNavViewModel((NavViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
