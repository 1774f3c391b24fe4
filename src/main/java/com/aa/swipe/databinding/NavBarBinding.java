/*
 * Binds a nav bar to a NavViewModel, a new-badge StateFlow<Boolean> and a labels flag.
 * executeBindings() selects the events item when the nav flow's current item has the events
 * option's id, shows or hides the badge, and sizes the bar for labels on or off. Each setter call
 * or observed flow emission sets its own bit in mDirtyFlags. The badge flow is registered as local
 * field 0 in setShowNewBadge(), and the nav flow as local field 1 on each binding pass. A click on
 * the root view navigates to the events option.
 */
package com.aa.swipe.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.nav.NavFlowState;
import com.aa.swipe.nav.NavViewModel;
import com.app.swipe.nav.option.EventsNavMenuOption;
import com.app.swipe.nav.option.NavItemBase;
import com.elvodex.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;
import navigation.NavItem;

public class NavBarBinding extends NavBarBindingBase implements ClickCallback.ClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Bits are 0x1 for the badge flow, 0x2 for the nav flow, 0x4 for the view model, 0x8 for the
     * labels flag and 0x10 for a full rebind.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback126;

    public NavBarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root, the inner container, the events icon and the compose badge
        // view, all found by their binding tags because sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NavBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the observable count, for the badge flow and the nav flow.
        super(bindingComponent, root, 2, (ImageView) bindings[2], (ComposeView) bindings[3]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        navEvents.setTag(null);
        navEventsNewBadge.setTag(null);
        setRootTag(root);
        mCallback126 = new ClickCallback(this, 1);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is still waiting for executeBindings().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the full-rebind bit alone. 0x10 is in every mask in
            // executeBindings(), so everything is bound again.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration ids: 0 for the badge in setShowNewBadge, 1 for
        // the nav flow in executeBindings().
        switch (localFieldId) {
            case 0 : {
                return onChangeShowNewBadge((StateFlow<Boolean>) object, fieldId);
            }
            case 1 : {
                return onChangeNavEvents((StateFlow<NavFlowState>) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeShowNewBadge(StateFlow<Boolean> ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavEvents(StateFlow<NavFlowState> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setShowNewBadge(@Nullable StateFlow<Boolean> ShowNewBadge) {
        // The badge flow is observed as soon as it is set, and its emissions then set bit 0x1
        // through onChangeShowNewBadge().
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ShowNewBadge);
        this.mShowNewBadge = ShowNewBadge;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setNavViewModel(@Nullable NavViewModel NavViewModel) {
        this.mNavViewModel = NavViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setLabelsEnabled(boolean LabelsEnabled) {
        this.mLabelsEnabled = LabelsEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean navEventsIsSelected = false;
        StateFlow<Boolean> showNewBadge = mShowNewBadge;
        boolean showNewBadgeGet = false;
        float constraintBias = 0f;
        float boundView0Height = 0f;
        float boundView1Size = 0f;
        NavViewModel navViewModel = mNavViewModel;
        StateFlow<NavFlowState> navViewModelNavFlowGet = null;
        com.app.swipe.nav.option.NavMenuItem navFlowItem = null;
        boolean labelsEnabled = mLabelsEnabled;

        // Runs on the badge bit or a full rebind; a null flow or a null value unboxes to false,
        // which hides the badge.
        if ((dirtyFlags & 0x11L) != 0) {
            Boolean showNewBadgeValue = null;
            if (showNewBadge != null) {
                showNewBadgeValue = showNewBadge.getValue();
            }

            showNewBadgeGet = ViewDataBinding.safeUnbox(showNewBadgeValue);
        }

        // Runs on the nav flow bit, the view model bit or a full rebind. The flow is looked up
        // again and re-registered, so a new view model's flow is observed.
        if ((dirtyFlags & 0x16L) != 0) {
            if (navViewModel != null) {
                navViewModelNavFlowGet = navViewModel.getNavFlow();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, navViewModelNavFlowGet);
            NavFlowState navFlowGet = null;
            if (navViewModelNavFlowGet != null) {
                navFlowGet = navViewModelNavFlowGet.getValue();
            }
            if (navFlowGet != null) {
                navFlowItem = navFlowGet.getItem();
            }
            if (navFlowItem != null) {
                // The events item is selected only when the current item's id equals the events
                // option's id; a null view model, flow, state or item leaves it unselected.
                navEventsIsSelected = navFlowItem.getId() == EventsNavMenuOption.INSTANCE.getId();
            }
        }

        // Runs on the labels bit or a full rebind. With labels on, mboundView1 gets size -2.0 and
        // bias 1.0; with labels off, its size stays 0 and its bias is 0.5. The root height takes
        // one of two dimensions, chosen by the same flag.
        long labelsDirtyFlags = dirtyFlags & 0x18L;
        if (labelsDirtyFlags != 0) {
            if (labelsDirtyFlags != 0) {
                dirtyFlags |= labelsEnabled ? 1344L : 672L;
            }
            if (labelsEnabled) {
                boundView1Size = -2.0F;
            }
            boundView0Height = mboundView0.getResources().getDimension(labelsEnabled ? 2131166027 : 2131166026);
            constraintBias = labelsEnabled ? 1.0F : 0.5F;
        }
        // batch finished
        if ((0x18L & dirtyFlags) != 0) {
            ViewExtensionsKt.setLayoutHeight(mboundView0, boundView0Height);
            ViewExtensionsKt.setLayoutWidth(mboundView1, boundView1Size);
            ViewExtensionsKt.setLayoutHeight(mboundView1, boundView1Size);
            ViewExtensionsKt.setConstraintBias(mboundView1, constraintBias);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The root click listener is attached only on a full rebind.
            this.mboundView0.setOnClickListener(mCallback126);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ViewExtensionsKt.setViewSelected(this.navEvents, navEventsIsSelected);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewExtensionsKt.setVisibleOrHide(this.navEventsNewBadge, showNewBadgeGet);
        }
    }

    @Override
    public final void onViewClick(int fragmentPosition, View callbackArg_0) {
        // Navigation needs both a view model and the clicked view, whose context is passed on;
        // otherwise the click is ignored.
        NavViewModel navViewModel = this.mNavViewModel;

        if ((navViewModel != null)) {
            NavItemBase navItemBase = EventsNavMenuOption.INSTANCE;
            if (navItemBase != null) {
                int navItemBaseId = navItemBase.getId();
                if (callbackArg_0 != null) {
                    Context viewContext = callbackArg_0.getContext();
                    navViewModel.navigateWithDefaults(navItemBaseId, viewContext, null);
                }
            }
        }
    }
}
