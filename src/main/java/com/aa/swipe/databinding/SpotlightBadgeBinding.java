/*
 * Binds a spotlight navigation item, an image plus a badge inside two constraint layouts, to a
 * NavViewModel and a labelsEnabled flag. Emissions of the view model's navFlow StateFlow, or a
 * replacement of the view model, decide whether the current nav item is the spotlight item. That
 * result sets both the image's selected state and the badge's active state. labelsEnabled alone
 * drives sizing: the root's height comes from one of two dimensions, and it also sets the inner
 * layout's width, height and constraint bias. A click on the inner layout asks the view model to
 * navigate to the spotlight item's id.
 */
package com.aa.swipe.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.aa.swipe.nav.item.NavItem;

public class SpotlightBadgeBinding extends com.aa.swipe.databinding.SpotlightAltBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null, so mapBindings locates all four views by binding tag, in slots 0 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback266;

    public SpotlightBadgeBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SpotlightBadgeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the image passed as navSwipe and slot 3 is the badge. Slots 0 and 1 are the
        // two layouts kept in this class.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.aa.swipe.spotlight.navigation.SpotlightBadgeView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.navSwipe.setTag(null);
        this.spotlightBadge.setTag(null);
        setRootTag(root);
        // listeners
        mCallback266 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 for a navFlow emission, 0x2 for a new navViewModel, 0x4 for a
                // new labelsEnabled and 0x8 for a full invalidation. Only 0x8 attaches the click
                // listener.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the navFlow StateFlow registered in executeBindings.
                return onNavStateChanged((kotlinx.coroutines.flow.StateFlow<com.aa.swipe.nav.NavFlowState>) object, fieldId);
        }
        return false;
    }
    private boolean onNavStateChanged(kotlinx.coroutines.flow.StateFlow<com.aa.swipe.nav.NavFlowState> NavStateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 39 sets labelsEnabled and id 48 sets the view model. Any other id returns false.
        if (39 == variableId) {
            setLabelsEnabled((Boolean) variable);
        } else if (48 == variableId) {
            setNavViewModel((com.aa.swipe.nav.NavViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLabelsEnabled(boolean LabelsEnabled) {
        // Sets 0x4, which only the labels mask 0xc tests, so the nav selection is not recomputed.
        this.mLabelsEnabled = LabelsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setNavViewModel(com.aa.swipe.nav.NavViewModel NavViewModel) {
        // Sets 0x2, which is inside the nav mask 0xb but not inside 0xc, so the sizing is left
        // unchanged.
        this.mNavViewModel = NavViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so bits set during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean activeNavViewModelNavFlowNavItemInSpotlight = false;
        com.aa.swipe.nav.NavViewModel navViewModel = mNavViewModel;
        com.aa.swipe.nav.NavFlowState navViewModelNavFlowValue = null;
        com.app.swipe.nav.option.NavMenuItem navViewModelNavFlowValueItem = null;
        kotlinx.coroutines.flow.StateFlow<com.aa.swipe.nav.NavFlowState> navViewModelNavFlow = null;
        boolean labelsEnabled = mLabelsEnabled;
        float labelsEnabledViewGuidePercentWLabel = 0.0f;
        float labelsEnabledMboundView0TheintegerForFloat = 0.0f;
        float labelsEnabledViewGuidePercentWLabelOneLabel = 0.0f;

        // 0xb is 0x1, 0x2 or 0x8: a flow emission, a new view model or a full invalidation. A null
        // view model, flow, value or item leaves the spotlight flag false.
        if ((dirtyFlags & 0xbL) != 0) {

                if (navViewModel != null) {
                    // read navViewModel.navFlow
                    navViewModelNavFlow = navViewModel.getNavFlow();
                }
                // Points local field 0 at the current navFlow, or at null, so a replaced view
                // model's flow stops marking this binding dirty.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, navViewModelNavFlow);

                if (navViewModelNavFlow != null) {
                    // read navViewModel.navFlow.getValue()
                    navViewModelNavFlowValue = navViewModelNavFlow.getValue();
                }

                if (navViewModelNavFlowValue != null) {
                    // read navViewModel.navFlow.getValue().getItem()
                    navViewModelNavFlowValueItem = navViewModelNavFlowValue.getItem();
                }

                if (navViewModelNavFlowValueItem != null) {
                    // read navViewModel.navFlow.getValue().getItem().matches(NavItemBase.SpotlightNavItem.INSTANCE)
                    activeNavViewModelNavFlowNavItemInSpotlight = navViewModelNavFlowValueItem.getId() == com.app.swipe.nav.option.NavItemBase.SpotlightNavItem.INSTANCE.getId();
                }
        }
        // 0xc means labelsEnabled was set (0x4) or a full invalidation happened (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

                if ((dirtyFlags & 0xcL) != 0) {
                    if(labelsEnabled) {
                            dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }

                // read labelsEnabled ? -2.0f : 0
                labelsEnabledViewGuidePercentWLabel = ((labelsEnabled) ? (-2.0f) : 0);
                // Chooses between two dimension resources for the root height according to
                // labelsEnabled.
                labelsEnabledMboundView0TheintegerForFloat = mboundView0.getResources().getDimension(((labelsEnabled) ? (2131166027) : (2131166026)));
                // read labelsEnabled ? 1.000000f : 0.500000f
                labelsEnabledViewGuidePercentWLabelOneLabel = ((labelsEnabled) ? (1.000000f) : (0.500000f));
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // mboundView1 gets the same value for width and height: -2.0f with labels, 0 without.
            // The bias is 1.0 with labels and 0.5 without.
            com.elvodex.util.ViewExtensionsKt.setLayoutHeight(this.mboundView0, labelsEnabledMboundView0TheintegerForFloat);
            com.elvodex.util.ViewExtensionsKt.setLayoutWidth(this.mboundView1, labelsEnabledViewGuidePercentWLabel);
            com.elvodex.util.ViewExtensionsKt.setLayoutHeight(this.mboundView1, labelsEnabledViewGuidePercentWLabel);
            com.elvodex.util.ViewExtensionsKt.setConstraintBias(this.mboundView1, labelsEnabledViewGuidePercentWLabelOneLabel);
        }
        // The listener is attached only on the 0x8 full pass, because the callback never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback266);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The image's selection and the badge's state share one boolean, so they change
            // together.
            com.elvodex.util.ViewExtensionsKt.setViewSelected(this.navSwipe, activeNavViewModelNavFlowNavItemInSpotlight);
            com.aa.swipe.spotlight.navigation.SpotlightBadgeBindings.setBadgeActive(this.spotlightBadge, activeNavViewModelNavFlowNavItemInSpotlight);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.aa.swipe.nav.NavViewModel navViewModel = mNavViewModel;
        // navViewModel != null
        boolean navViewModelJavaLangObjectNull = false;

        navViewModelJavaLangObjectNull = (navViewModel) != (null);
        // Nothing happens unless the view model is set and the clicked view is non-null. The
        // view's context is passed along with the spotlight id and a null third argument.
        if (navViewModelJavaLangObjectNull) {
            com.app.swipe.nav.option.NavItemBase spotlightNavItem = com.app.swipe.nav.option.NavItemBase.SpotlightNavItem.INSTANCE;
            if (spotlightNavItem != null) {
                int id = spotlightNavItem.getId();
                if (callbackArg_0 != null) {
                    Context context = callbackArg_0.getContext();
                    navViewModel.navigateWithDefaults(id, context, null);
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
