/*
 * Binds a user thumbnail inside a clickable root. Tapping it asks a NavViewModel to navigate to
 * the profile menu item, and the thumbnail is marked selected while the view model's nav flow
 * holds an item with the profile item's id. Each executeBindings pass reads the nav flow,
 * registers it in observed slot 0 and compares the ids. Flow emissions come back through
 * onFieldChange as bit 0x1, a new view model as bit 0x2, and a full rebind as bit 0x4; only the
 * full rebind attaches the root's click listener.
 */
package com.aa.swipe.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.nav.NavFlowState;
import com.aa.swipe.nav.NavViewModel;
import com.app.swipe.nav.option.NavItemBase;
import com.app.swipe.nav.option.NavMenuId;
import com.aa.swipe.ui.user.UserCircleImageView;

import kotlinx.coroutines.flow.StateFlow;
import com.app.swipe.nav.option.NavMenuItem;

public class NavThumbBinding extends UserThumbBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no views found by id alone; both the root and the thumbnail are located by their
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback224;

    public NavThumbBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root ConstraintLayout and 1 for the thumbnail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NavThumbBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0 for the nav flow.
        super(bindingComponent, root, 1
            , (UserCircleImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumb.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll so that the first pass attaches it to the
        // root.
        mCallback224 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the nav flow, is observed; other slots return false and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onNavStateChanged((StateFlow<NavFlowState>) object, fieldId);
        }
        return false;
    }
    private boolean onNavStateChanged(StateFlow<NavFlowState> NavState, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks a flow emission. Bit 0x1 and the true return lead to a rebind that
            // recomputes the selection.
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 48 is the id of the nav view model variable; any other id returns false.
        if (48 == variableId) {
            setNavViewModel((NavViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setNavViewModel(NavViewModel NavViewModel) {
        this.mNavViewModel = NavViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // binding id of the nav view model variable
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // Every tap targets the profile item whatever the source id. Nothing happens when there is
        // no view model or when the item's nav menu id is null.
        NavViewModel navViewModel = mNavViewModel;
        if (navViewModel != null) {
            NavItemBase viewModelNavItem = NavItemBase.ProfileNavItem.INSTANCE;
            if (viewModelNavItem != null) {
                // viewModelNavItem.getNavMenuId()
                NavMenuId viewModelNavItemNavMenuId = viewModelNavItem.getNavMenuId();
                if (viewModelNavItemNavMenuId != null) {
                    // viewModelNavItem.getNavMenuId().getValue()
                    int viewModelNavItemNavMenuIdValue = viewModelNavItemNavMenuId.getValue();
                    // The Context comes from the tapped view, so navigation is skipped when the
                    // callback receives no view.
                    if (callbackArg_0 != null) {
                        Context context = callbackArg_0.getContext();
                        navViewModel.navigateWithDefaults(viewModelNavItemNavMenuIdValue, context, null);
                    }
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavViewModel navViewModel = mNavViewModel;
        // This default leaves the thumbnail unselected whenever any link from the view model down
        // to the current item is null.
        boolean navFlowItemMatchesNavItemBaseProfileNavItemInstance = false;
        StateFlow<NavFlowState> navViewModelNavFlow = null;
        NavFlowState navFlowValue = null;
        NavMenuItem navFlowItem = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (navViewModel != null) {
                    // read navViewModel.navFlow
                    navViewModelNavFlow = navViewModel.getNavFlow();
                }
                // This moves the slot 0 observation to the current view model's nav flow, or drops
                // it when the flow is null, so emissions from an earlier flow no longer trigger
                // rebinds.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, navViewModelNavFlow);

                if (navViewModelNavFlow != null) {
                    // read navViewModel.navFlow.getValue()
                    navFlowValue = navViewModelNavFlow.getValue();
                }

                if (navFlowValue != null) {
                    // read NavFlowState.getItem()
                    navFlowItem = navFlowValue.getItem();
                }

                if (navFlowItem != null) {
                    // read navFlow.item.matches(NavItemBase.ProfileNavItem.INSTANCE)
                    navFlowItemMatchesNavItemBaseProfileNavItemInstance = navFlowItem.getId() == NavItemBase.ProfileNavItem.INSTANCE.getId();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This is a plain, non-debounced listener attached only on a full rebind; the callback
            // reads the view model at tap time.
            this.mboundView0.setOnClickListener(mCallback224);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This runs for any of the three bits, so a new view model or a flow emission each
            // update the selected state.
            com.elvodex.util.ViewExtensionsKt.setViewSelected(this.thumb, navFlowItemMatchesNavItemBaseProfileNavItemInstance);
        }
    }
    /**
     * Every bit starts set, which reads as pending until the constructor's invalidateAll replaces
     * it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navFlow
        flag 1 (0x2L): navViewModel
        flag 2 (0x4L): rebind all
    flag mapping end*/
}
