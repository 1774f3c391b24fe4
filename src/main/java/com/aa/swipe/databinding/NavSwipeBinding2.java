/*
 * Drives one navigation tab from three inputs. The tab is marked selected when the nav view
 * model's current flow item matches EvveTraNavMenuOption, and newActive is shown or hidden from a
 * Boolean StateFlow. The two containers are sized from the labels flag, and a click asks the view
 * model to navigate to that option's menu id. Setters and StateFlow callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings() takes the bits and updates only the views
 * whose masks match. Observer slot 0 holds the home-state flow, registered in its setter, and slot
 * 1 holds the nav flow, registered during executeBindings().
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.nav.NavFlowState;
import com.aa.swipe.nav.NavViewModel;
import com.app.swipe.nav.option.NavItemBase;
import com.app.swipe.nav.option.NavMenuId;
import com.app.swipe.nav.option.EvveTraNavMenuOption;
import com.elvodex.util.ViewExtensionsKt;
import kotlinx.coroutines.flow.StateFlow;
import com.app.swipe.nav.option.NavMenuItem;

public class NavSwipeBinding2 extends EvveTraTabBinding implements ClickCallback.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    // 0x1 home state, 0x2 nav flow, 0x4 nav view model, 0x8 labels enabled, 0x10 invalidate all
    private long mDirtyFlags = -1L;
    /**
     * Created once in the constructor and attached to mboundView1 only on passes that carry bit
     * 0x10.
     */
    private final View.OnClickListener mCallback;

    public NavSwipeBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots. Slots 0 and 1 are the two ConstraintLayouts, and slots 2
        // and 3 are the views handed to the base class.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NavSwipeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingsValue) {
        // The 2 gives the base class two observer slots, matching ids 0 and 1 used by
        // onFieldChange() and the StateFlow registrations.
        super(bindingComponent, root, 2
                , (android.view.View) bindingsValue[2], (androidx.appcompat.widget.AppCompatImageView) bindingsValue[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindingsValue[0];
        // The tags were needed only by mapBindings(), so they are cleared. setRootTag() then links
        // the root view back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindingsValue[1];
        this.mboundView1.setTag(null);
        this.navSwipe.setTag(null);
        this.newActive.setTag(null);
        setRootTag(root);

        mCallback = new ClickCallback(this, 1);
        // invalidateAll() sets the flags to 0x10. Every mask tested in executeBindings() includes
        // 0x10, so the first pass applies every binding.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes the library schedule a rebind, and false ignores the change. Only
        // fieldId 0 marks a bit: 0x1 for the home-state flow and 0x2 for the nav flow.
        switch (localFieldId) {
            case 0:
                return onSocialStateChanged((StateFlow<Boolean>) object, fieldId);
            case 1:
                return onNavStateChanged((StateFlow<NavFlowState>) object, fieldId);
        }
        return false;
    }

    private boolean onSocialStateChanged(StateFlow<Boolean> stateFlow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onNavStateChanged(StateFlow<NavFlowState> stateFlow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id routes to one setter, and an unknown id returns false. Passing null for id 39
        // throws NullPointerException when the Boolean is unboxed, and a value of the wrong type
        // throws ClassCastException.
        if (39 == variableId) {
            setLabelsEnabled((Boolean) variable);
        } else if (48 == variableId) {
            setNavViewModel((NavViewModel) variable);
        } else if (83 == variableId) {
            setEvveTraHomeState((StateFlow<Boolean>) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLabelsEnabled(boolean labelsEnabled) {
        this.mLabelsEnabled = labelsEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies with the same id that setVariable() uses for this setter, then schedules
        // executeBindings() to apply bit 0x8.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StateFlow<Boolean> evveTraHomeState = this.mEvveTraHomeState;
        com.aa.swipe.nav.NavViewModel navViewModel = this.mNavViewModel;
        boolean labelsEnabled = this.mLabelsEnabled;
        boolean navSwipeSelected = false;
        NavMenuItem navFlowItem = null;
        // Mask 0x11 is the home-state bit plus invalidate-all. safeUnbox turns a null flow or a
        // null value into false, which hides newActive.
        boolean evveTraHome = (dirtyFlags & 0x11L) != 0
                ? ViewDataBinding.safeUnbox(evveTraHomeState != null ? evveTraHomeState.getValue() : null)
                : false;
        // Mask 0x16 covers a nav flow change, a new view model or invalidate-all. Re-registering
        // slot 1 here makes the flow of the current view model the one that is observed.
        if ((dirtyFlags & 0x16L) != 0) {
            StateFlow<NavFlowState> navFlow;
            if (navViewModel != null) {
                navFlow = navViewModel.getNavFlow();
            } else {
                navFlow = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, navFlow);
            NavFlowState navFlowState;
            if (navFlow != null) {
                navFlowState = navFlow.getValue();
            } else {
                navFlowState = null;
            }
            // A null view model, flow, state or item anywhere along this chain leaves
            // navSwipeSelected false. It becomes true only when the item id equals
            // EvveTraNavMenuOption's id.
            if (navFlowState != null) {
                navFlowItem = navFlowState.getItem();
            }
            if (navFlowItem != null) {
                navSwipeSelected = navFlowItem.getId() == EvveTraNavMenuOption.INSTANCE.getId();
            }
        }
        long labelsFlags = dirtyFlags & 0x18L;
        float rootHeight = 0f;
        float bias;
        float itemSize;
        // Worked case with labels on: mboundView0 gets the height of the labels-on dimension, and
        // mboundView1 gets width and height -2 with bias 1.0. With labels off: mboundView0 gets
        // the other dimension, and mboundView1 gets width and height 0 with bias 0.5.
        if (labelsFlags != 0) {
            if (labelsFlags != 0) {
                if (labelsEnabled) {
                    dirtyFlags |= 0x540L;
                } else {
                    dirtyFlags |= 0x2a0L;
                }
            }
            // -2 is WRAP_CONTENT when labels are shown
            if (labelsEnabled) {
                rootHeight = -2f;
            }
            float dimension = this.mboundView0.getResources().getDimension(labelsEnabled ? 2131166027 : 2131166026);
            bias = labelsEnabled ? 1.0f : 0.5f;
            // rootHeight first holds the item size, which is copied into itemSize before
            // rootHeight is replaced by the dimension.
            itemSize = rootHeight;
            rootHeight = dimension;
        } else {
            itemSize = 0f;
            bias = 0f;
        }
        // Uses the same 0x18 mask as the computation above, so the zero defaults from the else
        // branch are never applied.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewExtensionsKt.setLayoutHeight(this.mboundView0, rootHeight);
            ViewExtensionsKt.setLayoutWidth(this.mboundView1, itemSize);
            ViewExtensionsKt.setLayoutHeight(this.mboundView1, itemSize);
            ViewExtensionsKt.setConstraintBias(this.mboundView1, bias);
        }
        // Only invalidate-all sets 0x10, so the listener is attached on the first pass and again
        // after any later invalidateAll().
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ViewExtensionsKt.setViewSelected((ImageView) this.navSwipe, navSwipeSelected);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewExtensionsKt.setVisibleOrHide(this.newActive, evveTraHome);
        }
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
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void onViewClick(int callbackArg_1, android.view.View callbackArg_0) {
        // The click does nothing without a view model, a menu id or a view. The menu id always
        // comes from EvveTraNavMenuOption, whatever the callback id.
        com.aa.swipe.nav.NavViewModel navViewModel = mNavViewModel;
        if (navViewModel != null) {
            NavItemBase navItem = EvveTraNavMenuOption.INSTANCE;
            if (navItem != null) {
                NavMenuId navMenuId = navItem.getNavMenuId();
                if (navMenuId != null) {
                    int menuId = navMenuId.getValue();
                    if (callbackArg_0 != null) {
                        android.content.Context viewGetContext = callbackArg_0.getContext();
                        // The view model is read at click time, so the one set most recently is
                        // used. The third argument is always null.
                        navViewModel.navigateWithDefaults(menuId, viewGetContext, null);
                    }
                }
            }
        }
    }

    @Override
    public void setNavViewModel(NavViewModel NavViewModel) {
        this.mNavViewModel = NavViewModel;
        synchronized (this) {
            // This only marks the bit; the nav flow registration is updated in executeBindings().
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setEvveTraHomeState(StateFlow<Boolean> EvveTraHomeState) {
        // Unlike the nav flow, this flow is registered in slot 0 at once, before the field is
        // stored, so later emissions reach onSocialStateChanged().
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, EvveTraHomeState);
        this.mEvveTraHomeState = EvveTraHomeState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
}
