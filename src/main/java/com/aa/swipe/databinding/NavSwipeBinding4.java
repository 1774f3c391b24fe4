/*
 * Binds the swiper entry of the navigation bar. It sizes two nested layouts from a labels-enabled
 * flag, marks the swipe icon selected when the view model's current nav item is the swiper item,
 * and routes clicks on the inner layout to navigation. Four dirty bits steer executeBindings: 0x1
 * when the observed nav StateFlow emits, 0x2 when a view model is set, 0x4 when the label flag
 * changes and 0x8 on a full invalidate. Mask 0xb refreshes the selection, 0xc the sizes and bias,
 * and 0x8 alone attaches the click listener, so each group updates only when its own inputs
 * change.
 */
package com.aa.swipe.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.nav.NavFlowState;
import com.aa.swipe.nav.NavViewModel;
import com.app.swipe.nav.option.NavItemBase;
import com.elvodex.util.ViewExtensionsKt;

import com.app.swipe.nav.option.NavMenuItem;

public class NavSwipeBinding4 extends SwiperBinding implements ClickCallback.ClickListener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all three views, two layouts and the icon in slot 2,
        // from the layout itself.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public NavSwipeBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NavSwipeBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for the nav StateFlow that executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.navSwipe.setTag(null);
        setRootTag(root);
        // listeners
        mCallback173 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside all three masks 0xb, 0xc and 0x8, so a full invalidate redoes the
            // selection, the sizes and the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        switch (variableId) {
            case 0 :
                // Slot 0 holds the nav StateFlow registration, so each emission lands here and
                // sets bit 0x1.
                return onNavStateChanged((kotlinx.coroutines.flow.StateFlow<NavFlowState>) variable, fieldId);
        }
        return false;
    }
    private boolean onNavStateChanged(kotlinx.coroutines.flow.StateFlow<NavFlowState> NavStateFlow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (39 == variableId) {
            // The value for id 39 is unboxed into a primitive boolean, so it must be a non-null
            // Boolean.
            setLabelsEnabled((Boolean) variable);
        } else if (48 == variableId) {
            setNavViewModel((NavViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLabelsEnabled(boolean LabelsEnabled) {
        this.mLabelsEnabled = LabelsEnabled;
        synchronized (this) {
            // Bit 0x4 falls only in mask 0xc, so a label change resizes the layouts without
            // re-reading the nav state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // localize variables for thread safety
        NavViewModel mNavViewModel = this.mNavViewModel;
        // Every click targets the swiper item's id with the clicked view's context. Nothing
        // happens when there is no view model or no view.
        if (mNavViewModel != null) {
            NavItemBase swiperNavItem = NavItemBase.SwiperNavItem.INSTANCE;
            if (swiperNavItem != null) {
                int id = swiperNavItem.getId();
                if (view != null) {
                    Context context = view.getContext();
                    mNavViewModel.navigateWithDefaults(id, context, null);
                }
            }
        }
    }
    @Override
    public void setNavViewModel(@Nullable NavViewModel NavViewModel) {
        this.mNavViewModel = NavViewModel;
        synchronized (this) {
            // Bit 0x2 falls only in mask 0xb, so a new view model re-registers the flow and
            // recomputes the selection but leaves the sizes alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavViewModel navViewModel = mNavViewModel;
        // Both inputs are copied once, so the whole pass uses one consistent pair of values even
        // if a setter runs meanwhile.
        boolean mLabelsEnabled = this.mLabelsEnabled;
        boolean navSwipeSelected = false;
        float labelsEnabledViewDimenDimen0 = 0.0f;
        float labelsEnabledViewDimenDimen1 = 0.0f;
        float constraintBias = 0.0f;

        if ((dirtyFlags & 0xbL) != 0) {
            NavMenuItem navSelection = null;
            kotlinx.coroutines.flow.StateFlow<NavFlowState> navStateFlow = null;
            if (navViewModel != null) {
                navStateFlow = navViewModel.getNavFlow();
            }
            // Passing null, which happens when there is no view model, unregisters any flow
            // observed before.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, navStateFlow);
            NavFlowState navFlowState = null;
            if (navStateFlow != null) {
                navFlowState = navStateFlow.getValue();
            }
            // A null anywhere along view model, flow, state or item leaves navSwipeSelected false.
            if (navFlowState != null) {
                navSelection = navFlowState.getItem();
            }
            if (navSelection != null) {
                navSwipeSelected = navSelection.getId() == NavItemBase.SwiperNavItem.INSTANCE.getId();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                if ((dirtyFlags & 0xcL) != 0) {
                    if(mLabelsEnabled) {
                            dirtyFlags |= 0x2a0L;
                    }
                    else {
                            dirtyFlags |= 0x150L;
                    }
                }

                // Example: with labels on, the outer height comes from R.dimen.SwipeNavSize_48 in
                // pixels, the inner width and height are -2 and the bias is 1.0. With labels off
                // it uses SwipeNavSize_32, 0 for both inner dimensions and a bias of 0.5.
                labelsEnabledViewDimenDimen0 = mboundView0.getResources().getDimension(mLabelsEnabled ? R.dimen.SwipeNavSize_48 : R.dimen.SwipeNavSize_32);
                // -2 is wrap content when labels are shown
                labelsEnabledViewDimenDimen1 = (mLabelsEnabled) ? -2.0f : 0.0f;
                constraintBias = (mLabelsEnabled) ? 1.0f : 0.5f;
        }
        if ((dirtyFlags & 0xcL) != 0) {

                ViewExtensionsKt.setLayoutHeight(this.mboundView0, labelsEnabledViewDimenDimen0);
                ViewExtensionsKt.setLayoutWidth(this.mboundView1, labelsEnabledViewDimenDimen1);
                ViewExtensionsKt.setLayoutHeight(this.mboundView1, labelsEnabledViewDimenDimen1);

                ViewExtensionsKt.setConstraintBias(this.mboundView1, constraintBias);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full invalidate, because the callback object is fixed at
            // construction and never changes.
            this.mboundView1.setOnClickListener(mCallback173);
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // A missing selection is applied as false, so the icon is set unselected rather
                // than left as it was.
                ViewExtensionsKt.setViewSelected(this.navSwipe, navSwipeSelected);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback173;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
