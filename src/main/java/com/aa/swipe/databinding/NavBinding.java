/*
 * Binds a navigation bar item layout, together with one included connection-dot binding, to a
 * NavViewModel and three boolean flags. Each setter stores its value, sets a dirty bit, notifies
 * and requests a rebind. executeBindings derives top padding, container and item sizes, constraint
 * bias and the selected state of navConnections from those values and from the item in the current
 * NavFlowState. The click callback navigates to the inbox item when showInbox is set and to the
 * connections item otherwise. The included binding is passed the same view model and lifecycle
 * owner and is invalidated, checked and executed along with this one.
 */
package com.aa.swipe.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.nav.NavFlowState;
import com.aa.swipe.nav.NavViewModel;
import com.app.swipe.nav.option.NavItemBase;
import com.elvodex.util.ViewExtensionsKt;
import kotlinx.coroutines.flow.StateFlow;
import com.app.swipe.nav.option.NavMenuItem;

public class NavBinding extends NavBarBinding3 implements ClickCallback.ClickListener {

    /**
     * Sized for the four views that mapBindings collects; the static block registers the one
     * included layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    private final NavConnectionDotBinding mboundView11;
    /**
     * Its source id is 1, but onViewClick does not check the id, because this is the only
     * callback.
     */
    private final View.OnClickListener mCallback159;
    // Bits: 1 nav flow, 2 showInbox, 4 phoenixEnabled, 8 navViewModel, 16 labelsEnabled, 32 full rebind
    private long mDirtyFlags = -1L;

    public NavBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Collects four views, including the included layout's binding at index 3, before
        // delegating to the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private boolean onNavStateChanged(StateFlow<NavFlowState> stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.mboundView11.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        // Bit 32 alone matches every mask in executeBindings, and invalidating the included
        // binding makes both refresh together.
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onNavStateChanged((StateFlow) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the included binding can also observe lifecycle-aware data.
        this.mboundView11.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (39 == variableId) {
            setLabelsEnabled((Boolean) variable);
        } else if (48 == variableId) {
            setNavViewModel((NavViewModel) variable);
        } else if (59 == variableId) {
            setPhoenixEnabled((Boolean) variable);
        } else if (77 == variableId) {
            setShowInbox((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLabelsEnabled(boolean labelsEnabled) {
        this.mLabelsEnabled = labelsEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        NavViewModel navViewModel = this.mNavViewModel;
        boolean showInbox = this.mShowInbox;
        if (navViewModel != null) {
            if (showInbox) {
                NavItemBase.InboxNavItem inboxNavItem = NavItemBase.InboxNavItem.INSTANCE;
                if (inboxNavItem != null) {
                    int id = inboxNavItem.getId();
                    if (view != null) {
                        Context context = view.getContext();
                        navViewModel.navigateWithDefaults(id, context, null);
                        return;
                    }
                }
            } else {
                NavItemBase.ConnectionsNavItem connectionsNavItem = NavItemBase.ConnectionsNavItem.INSTANCE;
                if (connectionsNavItem != null) {
                    int id = connectionsNavItem.getId();
                    if (view != null) {
                        Context context = view.getContext();
                        navViewModel.navigateWithDefaults(id, context, null);
                    }
                }
            }
        }
    }

    @Override
    public void setNavViewModel(NavViewModel navViewModel) {
        this.mNavViewModel = navViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setPhoenixEnabled(boolean phoenixEnabled) {
        this.mPhoenixEnabled = phoenixEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setShowInbox(boolean showInbox) {
        this.mShowInbox = showInbox;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean showInbox = this.mShowInbox;
        boolean phoenixEnabled = this.mPhoenixEnabled;
        NavViewModel navViewModel = this.mNavViewModel;
        boolean labelsEnabled = this.mLabelsEnabled;
        // 43 is 1, 2, 8 and 32 together, meaning the flow, showInbox, the view model or a full
        // rebind, which are all inputs to selection; 512 then marks the inbox branch and 256 the
        // connections branch.
        if ((dirtyFlags & 43) != 0) {
            dirtyFlags = showInbox ? dirtyFlags | 512 : dirtyFlags | 256;
        }
        float paddingDimension = 0.0f;
        // 36 is bit 4 plus bit 32, so padding is recomputed only when phoenixEnabled changes or on
        // a full rebind.
        if ((dirtyFlags & 36) != 0) {
            if ((dirtyFlags & 36) != 0) {
                dirtyFlags |= phoenixEnabled ? 32768L : 16384L;
            }
            paddingDimension = phoenixEnabled ? this.mboundView0.getResources().getDimension(com.aa.swipe.R.dimen.nav_top_space_phoenix) : this.mboundView0.getResources().getDimension(com.aa.swipe.R.dimen.nav_top_space);
        }
        float itemSize;
        float containerHeight;
        float bias;
        // 48 is bit 16 plus bit 32. With labels enabled, the item size is -2 and the bias is 1.0,
        // and the container takes the 48 dimension; without labels, the values are 0, 0.5 and the
        // 32 dimension.
        if ((dirtyFlags & 48) != 0) {
            if ((dirtyFlags & 48) != 0) {
                dirtyFlags |= labelsEnabled ? 10368L : 5184L;
            }
            itemSize = labelsEnabled ? -2.0f : 0.0f;
            if (labelsEnabled) {
                containerHeight = this.mboundView0.getResources().getDimension(com.aa.swipe.R.dimen.SwipeNavSize_48);
            } else {
                containerHeight = this.mboundView0.getResources().getDimension(com.aa.swipe.R.dimen.SwipeNavSize_32);
            }
            bias = labelsEnabled ? 1.0f : 0.5f;
        } else {
            itemSize = 0.0f;
            containerHeight = 0.0f;
            bias = 0.0f;
        }
        boolean connectionsSelected;
        boolean inboxSelected;
        // 768 is 256 plus 512, so this runs exactly when the branch at mask 43 picked one of them.
        if ((dirtyFlags & 768) != 0) {
            StateFlow<NavFlowState> navFlow;
            NavFlowState navFlowState;
            NavMenuItem item;
            if (navViewModel != null) {
                navFlow = navViewModel.getNavFlow();
            } else {
                navFlow = null;
            }
            // Re-points local field 0 at the model's nav flow, or clears it when there is no
            // model, so later flow values reach onNavStateChanged.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, navFlow);
            if (navFlow != null) {
                navFlowState = navFlow.getValue();
            } else {
                navFlowState = null;
            }
            if (navFlowState != null) {
                item = navFlowState.getItem();
            } else {
                item = null;
            }
            // Only the branch chosen by showInbox is compared. For example, with showInbox true
            // and a flow item whose id equals the inbox item's id, bit 512 is set, inboxSelected
            // becomes true, and connectionsSelected stays false.
            connectionsSelected = (dirtyFlags & 256) != 0 && item != null && item.getId() == NavItemBase.ConnectionsNavItem.INSTANCE.getId();
            if ((dirtyFlags & 512) != 0 && item != null) {
                inboxSelected = item.getId() == NavItemBase.InboxNavItem.INSTANCE.getId();
            } else {
                inboxSelected = false;
            }
        } else {
            inboxSelected = false;
            connectionsSelected = false;
        }
        // Stays false when none of the selection inputs changed; in that case the setViewSelected
        // call below is also skipped.
        boolean selected = (dirtyFlags & 43) != 0 && (showInbox ? inboxSelected : connectionsSelected);
        if ((dirtyFlags & 36) != 0) {
            ViewBindingAdapter.setPaddingTop(this.mboundView0, paddingDimension);
        }
        if ((dirtyFlags & 48) != 0) {
            ViewExtensionsKt.setLayoutHeight(this.mboundView0, containerHeight);
            ViewExtensionsKt.setLayoutWidth(this.mboundView1, itemSize);
            ViewExtensionsKt.setLayoutHeight(this.mboundView1, itemSize);
            ViewExtensionsKt.setConstraintBias(this.mboundView1, bias);
        }
        if ((32 & dirtyFlags) != 0) {
            // The callback never changes, so it is attached only on a full rebind.
            this.mboundView1.setOnClickListener(this.mCallback159);
        }
        if ((dirtyFlags & 40) != 0) {
            // 40 is bit 8 plus bit 32, so the dot binding gets the model whenever this binding's
            // model changes.
            this.mboundView11.setNavViewModel(navViewModel);
        }
        if ((43 & dirtyFlags) != 0) {
            ViewExtensionsKt.setViewSelected(this.navConnections, selected);
        }
        // Runs every pass, so the included binding also applies its own pending changes.
        ViewDataBinding.executeBindingsOn(this.mboundView11);
    }

    private NavBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Index 2 goes to the superclass constructor and index 3 holds the included binding.
        super(dataBindingComponent, view, 1, (ImageView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (NavConnectionDotBinding) bindings[3];
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.mboundView11);
        this.navConnections.setTag(null);
        setRootTag(view);
        this.mCallback159 = new ClickCallback(this, 1);
        invalidateAll();
    }

    static {
        // The include belongs to the view at index 1, and its binding is stored at index 3 of the
        // bindings array.
        String[] layouts = new String[]{"nav_item_connection_dot"};
        sIncludes.setIncludes(1, layouts, new int[]{3}, new int[]{com.aa.swipe.R.layout.nav_item_connection_dot});
        sViewsWithIds = null;
    }
}
