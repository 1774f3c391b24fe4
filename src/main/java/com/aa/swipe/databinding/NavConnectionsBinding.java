/*
 * Binds a navigation bar item: the root, an inner container that takes clicks, the parent's
 * navConnections view and an included dot layout, driven by four variables and a nav state flow
 * from the view model. Setters store a value, OR a bit into mDirtyFlags and request a rebind.
 * executeBindings() snapshots and clears those bits, recomputes only the values whose masks match,
 * and pushes them to the views and the included binding. The selected state compares the flow's
 * current item with either the inbox option or the connections item, chosen by showInbox, and a
 * click on the inner container navigates to that same item.
 */
package com.aa.swipe.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;

public class NavConnectionsBinding extends NavBarBinding3 implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots in all; the layout included inside slot 1 (the inner container) lands
        // in slot 3, typed by its layout resource.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"nav_item_connection_dot"},
            new int[]{3},
            new int[]{R.layout.nav_item_connection_dot});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView1;
    @Nullable
    private final com.aa.swipe.databinding.NavConnectionDotBinding connectionDotBinding;
    /**
     * Built once in the constructor with source id 1 and attached on full rebinds; clicks come
     * back through onViewClick().
     */
    @Nullable
    private final View.OnClickListener onClickCallback88;
    /**
     * Every bit starts set. The constructor's call to invalidateAll() then narrows the flags to the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    public NavConnectionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: 0 is the root, 1 the inner container, 2 the view
        // handed to the parent and 3 the included dot binding.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NavConnectionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; its only slot, 0, is the nav state flow.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings found these views by their tags, which are cleared once the views are held.
        this.boundView0.setTag(null);
        this.boundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.boundView1.setTag(null);
        this.connectionDotBinding = (com.aa.swipe.databinding.NavConnectionDotBinding) bindings[3];
        // Makes this the containing binding, so rebinds requested by the dot binding run through
        // this one.
        setContainedBinding(this.connectionDotBinding);
        this.navConnections.setTag(null);
        setRootTag(root);
        this.onClickCallback88 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Every mask in executeBindings() contains 0x20, so
                // this bit alone makes every binding run.
                mDirtyFlags = 0x20L;
        }
        // Resets the included binding as well, so both bind fully in the same pass.
        this.connectionDotBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending here, derived bits included; if none is set, the included
            // binding decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (connectionDotBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the nav state flow that executeBindings() registers.
                return onNavValueChanged((kotlinx.coroutines.flow.StateFlow<com.aa.swipe.nav.NavFlowState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1, which is in mask 0x2b and so re-reads the flow's current item;
     * other ids return false and cause no rebind.
     */
    public final boolean onNavValueChanged(kotlinx.coroutines.flow.StateFlow<com.aa.swipe.nav.NavFlowState> NavValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its own observed fields follow the same
        // lifecycle.
        this.connectionDotBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. A value of the wrong type throws ClassCastException, and null
        // for one of the Boolean variables throws on unboxing, since those setters take a
        // primitive boolean.
        if (39 == variableId) {
            setLabelsEnabled((Boolean) variable);
        } else if (48 == variableId) {
            setNavViewModel((com.aa.swipe.nav.NavViewModel) variable);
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
    public void setLabelsEnabled(boolean LabelsEnabled) {
        this.mLabelsEnabled = LabelsEnabled;
        synchronized(this) {
            // Bit 0x10 drives the margins, the alpha and the labels flag passed to the included
            // binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setNavViewModel(@Nullable com.aa.swipe.nav.NavViewModel NavViewModel) {
        this.mNavViewModel = NavViewModel;
        synchronized(this) {
            // Bit 0x8 re-registers the flow and passes the new model to the included binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setPhoenixEnabled(boolean PhoenixEnabled) {
        this.mPhoenixEnabled = PhoenixEnabled;
        synchronized(this) {
            // Bit 0x4 only recomputes the root's top padding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setShowInbox(boolean ShowInbox) {
        this.mShowInbox = ShowInbox;
        synchronized(this) {
            // Bit 0x2 changes which item id the selected state is compared against.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read after the snapshot; a value changed in between is bound now and bound
        // again on the next pass.
        boolean showInbox = mShowInbox;
        boolean phoenixEnabled = mPhoenixEnabled;
        com.aa.swipe.nav.NavViewModel navViewModel = mNavViewModel;
        boolean labelsEnabled = mLabelsEnabled;
        float navTopSpace = 0;
        boolean navConnectionsSelected = false;
        float labelTopMargin = 0;
        boolean navInboxSelected = false;
        float navAlpha = 0;
        float labelBottomMargin = 0;
        boolean navInboxSelected3 = false;

        // Mask 0x2b is flow 0x1, showInbox 0x2, model 0x8 and full 0x20. Exactly one of 0x200 or
        // 0x100 gets set, so the 0x300 block below always runs after this one matches.
        if ((dirtyFlags & 0x2bL) != 0) {
            if(showInbox) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            if(phoenixEnabled) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
            // Picks the phoenix or the normal top space; it is applied as the root's top padding
            // further down.
            navTopSpace = boundView0.getResources().getDimension(phoenixEnabled ? R.dimen.nav_top_space_phoenix : R.dimen.nav_top_space);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if(labelsEnabled) {
                dirtyFlags |= 0x2880L;
            } else {
                dirtyFlags |= 0x1440L;
            }
            // Labels enabled gives top margin -2, bottom margin SwipeNavSize_48 and alpha 1.0;
            // disabled gives 0, SwipeNavSize_32 and 0.5.
            labelTopMargin = labelsEnabled ? -2.0f : 0.0f;
            labelBottomMargin = labelsEnabled ? boundView0.getResources().getDimension(com.aa.swipe.R.dimen.SwipeNavSize_48) : boundView0.getResources().getDimension(com.aa.swipe.R.dimen.SwipeNavSize_32);
            navAlpha = labelsEnabled ? 1.0f : 0.5f;
        }
        if ((dirtyFlags & 0x300L) != 0) {
            kotlinx.coroutines.flow.StateFlow<com.aa.swipe.nav.NavFlowState> navFlowStateFlow1 = null;
            if (navViewModel != null) {
                navFlowStateFlow1 = navViewModel.getNavFlow();
            }
            // Binds local field 0 to the current model's flow. With no model this passes null,
            // which drops any earlier registration, so a replaced model stops triggering
            // onFieldChange().
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, navFlowStateFlow1);
            com.aa.swipe.nav.NavFlowState navFlowState = null;
            if (navFlowStateFlow1 != null) {
                navFlowState = navFlowStateFlow1.getValue();
            }
            com.app.swipe.nav.option.NavMenuItem navInboxId2 = null;
            if (navFlowState != null) {
                navInboxId2 = navFlowState.getItem();
            }
            // Only the flagged branch computes its comparison. Example: showInbox false sets
            // 0x100, so the item's id is compared with the connections item. With no model, flow,
            // state or item, both booleans stay false.
            if ((dirtyFlags & 0x100L) != 0 && navInboxId2 != null) {
                navConnectionsSelected = navInboxId2.getId() == com.app.swipe.nav.option.NavItemBase.ConnectionsNavItem.INSTANCE.getId();
            }
            if ((dirtyFlags & 0x200L) != 0 && navInboxId2 != null) {
                navInboxSelected = navInboxId2.getId() == com.app.swipe.nav.option.NavMenuOption.InboxOption.INSTANCE.getId();
            }
        }
        // The same showInbox choice that onViewClick() uses to pick the navigation target.
        if ((dirtyFlags & 0x2bL) != 0) {
            if(showInbox) {
                navInboxSelected3 = navInboxSelected;
            } else {
                navInboxSelected3 = navConnectionsSelected;
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(boundView0, navTopSpace);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            com.elvodex.util.ViewExtensionsKt.setBottomMargin(boundView0, labelBottomMargin);
            com.elvodex.util.ViewExtensionsKt.setTopMargin(boundView1, labelTopMargin);
            com.elvodex.util.ViewExtensionsKt.setBottomMargin(boundView1, labelTopMargin);
            com.elvodex.util.ViewExtensionsKt.setViewAlpha(boundView1, navAlpha);
            // The dot binding binds this flag in the executeBindingsOn call at the end.
            this.connectionDotBinding.setLabelsEnabled(labelsEnabled);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind.
            boundView1.setOnClickListener(this.onClickCallback88);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.connectionDotBinding.setNavViewModel(navViewModel);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            com.elvodex.util.ViewExtensionsKt.setViewSelected(this.navConnections, navInboxSelected3);
        }
        // Runs the included binding's pending work after this pass has handed it the labels flag
        // and the view model.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.connectionDotBinding);
    }

    /**
     * Reads the fields once, then navigates to the inbox option if showInbox is set, otherwise to
     * the connections item, using the clicked view's context. Nothing happens when no view model
     * is set or the view is null.
     */
    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        com.aa.swipe.nav.NavViewModel mNavViewModel1 = mNavViewModel;
        boolean mShowInbox1 = mShowInbox;

        if (mNavViewModel1 != null) {
            if (mShowInbox1) {
                com.app.swipe.nav.option.NavMenuOption inboxOption = com.app.swipe.nav.option.NavMenuOption.InboxOption.INSTANCE;
                if (inboxOption != null) {
                    int id = inboxOption.getId();
                    if (callbackArg_0 != null) {
                        Context context = callbackArg_0.getContext();
                        mNavViewModel1.navigateWithDefaults(id, context, null);
                        return;
                    }
                }
            } else {
                com.app.swipe.nav.option.NavItemBase connectionsItem = com.app.swipe.nav.option.NavItemBase.ConnectionsNavItem.INSTANCE;
                if (connectionsItem != null) {
                    int id = connectionsItem.getId();
                    if (callbackArg_0 != null) {
                        Context context = callbackArg_0.getContext();
                        mNavViewModel1.navigateWithDefaults(id, context, null);
                    }
                }
            }
        }
    }
}
