/*
 * Binds a navigation item that leads to the discovery screen. A NavViewModel and a labelsEnabled
 * flag drive the item's selected state and widths. Setters and the observed nav flow set bits in
 * mDirtyFlags and request a rebind. executeBindings takes a snapshot of the bits, marks the swipe
 * icon selected when the flow's current item has the discovery option's id, and sizes the outer
 * and inner containers by labelsEnabled. A tap on the inner container calls navigateWithDefaults
 * for the discovery option.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.nav.NavFlowState;
import com.aa.swipe.nav.NavViewModel;
import com.app.swipe.nav.option.NavMenuOption;
import com.elvodex.util.ViewExtensionsKt;

import com.app.swipe.nav.option.NavMenuItem;

public class NavItemBinding extends NavSwipeLayoutBinding implements ClickCallback.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final View.OnClickListener mCallback225;
    /**
     * Bits: 0x1 nav flow, 0x2 view model, 0x4 labels flag, 0x8 full refresh. The constructor's
     * invalidateAll replaces this all-ones start with 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public NavItemBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // With no id map, all three views come from binding tags: slot 0 is the outer container,
        // slot 1 the inner container and slot 2 the swipe icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, NavItemBinding.sIncludes, NavItemBinding.sViewsWithIds));
    }

    private NavItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // One observed local field: the nav flow at slot 0.
        super(bindingComponent, root, 1, (ImageView) array[2]);
        this.mboundView0 = (ConstraintLayout) array[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) array[1];
        this.mboundView1.setTag(null);
        this.navSwipe.setTag(null);
        this.setRootTag(root);
        // The one callback uses source id 1, but onViewClick ignores the id.
        this.mCallback225 = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    private boolean onNavStateChanged(final kotlinx.coroutines.flow.StateFlow<NavFlowState> stateFlow, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both the 0xB and 0xC masks and alone attaches the click listener, so a
            // full refresh redoes every step.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Field id 0 is the nav flow. Only a whole-value change (fieldId == 0) triggers a rebind.
        return localFieldId == 0 && this.onNavStateChanged((kotlinx.coroutines.flow.StateFlow<NavFlowState>) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (39 == variableId) {
            setLabelsEnabled((Boolean) variable);
        } else if (48 == variableId) {
            setNavViewModel((NavViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLabelsEnabled(final boolean mLabelsEnabled) {
        this.mLabelsEnabled = mLabelsEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(final int sourceId, final View view) {
        // Reads the view model at tap time. A null view model or null view drops the tap.
        final NavViewModel mNavViewModel = this.mNavViewModel;
        if (mNavViewModel != null) {
            final NavMenuOption discoveryOption = NavMenuOption.DiscoveryOption.INSTANCE;
            if (discoveryOption != null) {
                final int id = discoveryOption.getId();
                if (view != null) {
                    // Navigates with the tapped view's context and passes null as the last
                    // argument.
                    mNavViewModel.navigateWithDefaults(id, view.getContext(), null);
                }
            }
        }
    }

    @Override
    public void setNavViewModel(final NavViewModel mNavViewModel) {
        this.mNavViewModel = mNavViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final NavViewModel mNavViewModel = this.mNavViewModel;
        final boolean mLabelsEnabled = this.mLabelsEnabled;
        // 11 is 0xB: a nav flow change, a view model change or a full refresh.
        final long selectionDirty = 11L & mDirtyFlags;
        boolean selected = false;
        if (selectionDirty != 0L) {
            kotlinx.coroutines.flow.StateFlow<NavFlowState> state = null;
            if (mNavViewModel != null) {
                state = mNavViewModel.getNavFlow();
            }
            // Keeps slot 0 watching the current view model's nav flow, so each emission reaches
            // onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
            NavFlowState navFlowState;
            if (state != null) {
                navFlowState = state.getValue();
            } else {
                navFlowState = null;
            }
            NavMenuItem item;
            if (navFlowState != null) {
                item = navFlowState.getItem();
            } else {
                item = null;
            }
            if (item != null) {
                // Selected is true only when every step is non-null and the item's id equals the
                // discovery option's id; otherwise it stays false.
                selected = item.getId() == NavMenuOption.DiscoveryOption.INSTANCE.getId();
            }
        }
        // 0xC covers a labels flag change or a full refresh.
        final long sizeDirty = mDirtyFlags & 0xCL;
        float innerWidth = 0.0f;
        float innerWidthPercent = 0.0f;
        float outerWidth = 0.0f;
        if (sizeDirty != 0L) {
            if (sizeDirty != 0L) {
                long branchFlags;
                if (mLabelsEnabled) {
                    branchFlags = 672L;
                } else {
                    branchFlags = 336L;
                }
                // Records the labels branch: 672 with labels, 336 without. No later check in this
                // method reads these bits.
                mDirtyFlags |= branchFlags;
            }
            float chosenInnerWidth;
            // Example: with labels on, the outer width is SwipeNavSize_48 and the inner width is
            // -2.0 with percent 1.0. With labels off, the outer width is SwipeNavSize_32 and the
            // inner width is 0.0 with percent 0.5.
            if (mLabelsEnabled) {
                chosenInnerWidth = -2.0f;
            } else {
                chosenInnerWidth = 0.0f;
            }
            float chosenOuterWidth;
            if (mLabelsEnabled) {
                chosenOuterWidth = this.mboundView0.getResources().getDimension(com.aa.swipe.R.dimen.SwipeNavSize_48);
            } else {
                chosenOuterWidth = this.mboundView0.getResources().getDimension(com.aa.swipe.R.dimen.SwipeNavSize_32);
            }
            if (mLabelsEnabled) {
                innerWidthPercent = 1.0f;
            } else {
                innerWidthPercent = 0.5f;
            }
            innerWidth = chosenInnerWidth;
            outerWidth = chosenOuterWidth;
        }
        if ((mDirtyFlags & 0xCL) != 0x0L) {
            ViewExtensionsKt.setLayoutWidth(this.mboundView0, outerWidth);
            ViewExtensionsKt.setLayoutWidth(this.mboundView1, innerWidth);
            ViewExtensionsKt.setWidthPercent(this.mboundView1, innerWidthPercent);
        }
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            // The listener never changes, so it is set only on a full refresh.
            this.mboundView1.setOnClickListener(this.mCallback225);
        }
        if ((mDirtyFlags & 0xBL) != 0x0L) {
            // Uses the value computed under the same 0xB mask above.
            ViewExtensionsKt.setViewSelected(this.navSwipe, selected);
        }
    }

    static {
        sIncludes = null;
        // With no id map, every bound view is found through its binding tag.
        sViewsWithIds = null;
    }
}
