/*
 * Binds the main navigation layout to three view models. NavViewModel's current config decides
 * whether a divider is shown, SelfieVerificationStatusViewModel's state fills a verification
 * banner, and StreaksToastsViewModel is passed down to two included toast layouts. Setters and
 * flow callbacks set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings takes and clears the bits, updates only the views whose masks match, and then
 * runs both child bindings. A full rebind also applies inset spacing to the bars and the banner,
 * and attaches a debounced click listener to the rewards toast root whose clicks dispatch
 * RewardsToastClicked.
 */
package com.aa.swipe.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.aa.swipe.distance.interrupter.view.DistanceToastView;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.nav.NavViewModel;
import com.aa.swipe.nav.config.NavConfig;
import com.aa.swipe.nav.config.NavPosition;
import com.aa.swipe.realtime.RtnToastView;
import com.aa.swipe.selfie.status.model.SelfieVerificationStatusState;
import com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel;
import com.aa.swipe.streaks.toasts.model.StreaksToastsAction;
import com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel;
import com.aa.swipe.ui.GenericTooltip;
import com.aa.swipe.user.MemberSummaryItem;
import com.elvodex.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;

/**
 * onViewClick serves the single callback, number 1, attached to the rewards toast root.
 */
public class NavBarBinding4 extends Metro implements ClickCallback.ClickListener {

    /**
     * This holds 21 slots, one per view index. The static block records which included layouts sit
     * under slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include names, slot indexes and layout resources are parallel arrays. The first
        // include's binding lands in slot 8 and the second in slot 9, where the constructor reads
        // StreaksToastBinding and StreaksRewardsToastBinding. The leading 0 passed to setIncludes
        // attaches both to the view in slot 0.
        final String[] streaksToastIncludes = new String[]{"view_streaks_toast", "view_streaks_rewards_toast"};
        final int[] streaksToastIndexes = new int[]{8, 9};
        final int[] streaksToastRes = new int[]{com.aa.swipe.R.layout.view_streaks_toast, com.aa.swipe.R.layout.view_streaks_rewards_toast};
        NavBarBinding4.sIncludes.setIncludes(0, streaksToastIncludes, streaksToastIndexes, streaksToastRes);
        // Each entry pairs a view id with its slot. Slots 10 to 20 are found by id, and the lower
        // slots by tag or as includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362216, 10);
        sViewsWithIds.put(2131363690, 11);
        sViewsWithIds.put(2131362090, 12);
        sViewsWithIds.put(2131363573, 13);
        sViewsWithIds.put(2131362841, 14);
        sViewsWithIds.put(2131363574, 15);
        sViewsWithIds.put(2131362365, 16);
        sViewsWithIds.put(2131363225, 17);
        sViewsWithIds.put(2131362550, 18);
        sViewsWithIds.put(2131363567, 19);
        sViewsWithIds.put(2131361905, 20);
    }

    @Nullable
    private final View.OnClickListener callback135;

    /**
     * Bit meanings: 0x1 and 0x2 are the two toast bindings, 0x4 the selfie state flow, 0x8 the nav
     * config flow and 0x10 member info. 0x20, 0x40 and 0x100 are new selfie, nav and streaks view
     * models, and 0x200 is a full rebind. The constructor replaces the all-ones start with 0x200.
     */
    private long mDirtyFlags = -1L;

    public NavBarBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private NavBarBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The local field count, 5, matches ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5, (ComposeView) bindings[20], (LinearLayout) bindings[1], (ImageView) bindings[12], (FrameLayout) bindings[10], (ConstraintLayout) bindings[0], (DistanceToastView) bindings[16], (Guideline) bindings[18], (FrameLayout) bindings[14], (View) bindings[3], (RtnToastView) bindings[17], (TextView) bindings[7], (ImageView) bindings[5], (TextView) bindings[6], (ConstraintLayout) bindings[4], (StreaksRewardsToastBinding) bindings[9], (StreaksToastBinding) bindings[8], (GenericTooltip) bindings[19], (LinearLayout) bindings[13], (LinearLayout) bindings[15], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[11]);
        this.bottomNavBar.setTag(null);
        this.content.setTag(null);
        this.navDivider.setTag(null);
        this.selfieBannerDescription.setTag(null);
        this.selfieBannerIcon.setTag(null);
        this.selfieBannerTitle.setTag(null);
        this.selfieVerificationBanner.setTag(null);
        // The included bindings are registered as contained bindings of this one rather than
        // having a tag cleared.
        this.setContainedBinding(this.streaksRewardsToast);
        this.setContainedBinding(this.streaksToast);
        this.topNavBar.setTag(null);

        this.setRootTag(root);
        // The callback is created before invalidateAll(), so the listener exists by the time the
        // full-rebind pass attaches it to the rewards toast.
        this.callback135 = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child bindings are asked too, so pending work in either toast keeps this binding
        // reported as pending.
        if (streaksToast.hasPendingBindings()) {
            return true;
        }
        if (streaksRewardsToast.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x200 may drop other pending bits. It lies in every mask executeBindings
            // checks, so nothing is missed. Both children receive the same full invalidation.
            mDirtyFlags = 0x200L;
        }
        this.streaksToast.invalidateAll();
        this.streaksRewardsToast.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Ids 2 and 3 are the ones executeBindings registers for the selfie state flow and the nav
        // config flow. Ids 0, 1 and 4 route to the two toast bindings and the member info object,
        // and any other id returns false.
        switch (localFieldId) {
            case 0:
                return onStreaksToastChanged((StreaksToastBinding) object, fieldId);
            case 1:
                return onRewardsToastChanged((StreaksRewardsToastBinding) object, fieldId);
            case 2:
                return onSelfieStatusChanged((StateFlow<SelfieVerificationStatusState>) object, fieldId);
            case 3:
                return onNavConfigChanged((StateFlow<NavConfig>) object, fieldId);
            case 4:
                return onMemberInfoChanged((MemberSummaryItem) object, fieldId);
        }
        return false;
    }

    private boolean onMemberInfoChanged(final MemberSummaryItem sender, final int fieldId) {
        // Only fieldId 0 sets a bit and returns true; any other field id returns false, so no
        // rebind is scheduled for it.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onStreaksToastChanged(final StreaksToastBinding sender, final int fieldId) {
        // Bits 0x1 and 0x2 fall in none of the masks executeBindings checks. Returning true still
        // schedules a pass, which always ends by running both child bindings.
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

    public final boolean onRewardsToastChanged(final StreaksRewardsToastBinding sender, final int fieldId) {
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

    public final boolean onSelfieStatusChanged(final StateFlow<SelfieVerificationStatusState> sender, final int fieldId) {
        // Bit 0x4 lies only in the 0x224 mask, so a new selfie state refreshes just the banner's
        // texts, icon and visibility.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onNavConfigChanged(final StateFlow<NavConfig> sender, final int fieldId) {
        switch (fieldId) {
            // Bit 0x8 lies only in the 0x248 mask, so a new nav config refreshes just the divider.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is handed to both included bindings, so they observe under the lifecycle
        // this binding uses.
        super.setLifecycleOwner(lifecycleOwner);
        this.streaksToast.setLifecycleOwner(lifecycleOwner);
        this.streaksRewardsToast.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setMemberInfoViewModel(@Nullable final MemberSummaryItem MemberInfoViewModel) {
        // The value is only stored. No bit is set, no rebind is requested, and setVariable has no
        // id for it.
        this.mMemberInfoViewModel = MemberInfoViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 48, 72 and 87 are the ones each setter passes to notifyPropertyChanged; other ids
        // return false.
        if (48 == variableId) {
            setNavViewModel((NavViewModel) variable);
        } else if (72 == variableId) {
            setSelfieVerificationViewModel((SelfieVerificationStatusViewModel) variable);
        } else if (87 == variableId) {
            setStreaksViewModel((StreaksToastsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setNavViewModel(@Nullable final NavViewModel NavViewModel) {
        // The field is stored before the bit is set, so the triggered pass reads the new model.
        // Bit 0x40 is in the 0x248 mask, which moves the config flow registration to this model.
        this.mNavViewModel = NavViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setSelfieVerificationViewModel(@Nullable final SelfieVerificationStatusViewModel SelfieVerificationViewModel) {
        // Bit 0x20 is in the 0x224 mask, so the banner's flow registration and values are redone
        // for the new model.
        this.mSelfieVerificationViewModel = SelfieVerificationViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setStreaksViewModel(@Nullable final StreaksToastsViewModel StreaksViewModel) {
        // Bit 0x100 is only in the 0x300 mask. The new model reaches both toast bindings without
        // touching the banner or the divider.
        this.mStreaksViewModel = StreaksViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int viewNumber, View callbackArg0) {
        // localize variables for thread safety
        // StreaksViewModel
        final StreaksToastsViewModel streaksViewModel = this.mStreaksViewModel;
        // streaksViewModel != null
        boolean streaksViewModelJavaLangObjectNull;

        streaksViewModelJavaLangObjectNull = (streaksViewModel) != (null);
        if (streaksViewModelJavaLangObjectNull) {

            streaksViewModel.dispatchAction(StreaksToastsAction.RewardsToastClicked.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int selfieVerificationViewModelBannerVisibility = 0;
        String navViewModelCurrentConfigValueDescription = null;
        String navViewModelCurrentConfigValueTitle = null;
        Drawable navViewModelCurrentConfigValueBannerIcon = null;
        StateFlow<SelfieVerificationStatusState> selfieVerificationViewModelStateStateFlow = null;
        NavConfig navViewModelCurrentConfigValue = null;
        NavPosition navViewModelCurrentConfigValueNavBarPositionGetViewModelStateValue = null;
        StateFlow<NavConfig> navViewModelCurrentConfigStateFlow = null;
        boolean navViewModelCurrentConfigValueNavBarPositionGetViewModelStateValueJavaLangObjectEquals = false;
        SelfieVerificationStatusState selfieVerificationViewModelStateValue = null;

        synchronized (this) {
            // Bits that arrive after this locked swap are not lost; they cause a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SelfieVerificationStatusViewModel selfieVerificationViewModel = this.mSelfieVerificationViewModel;
        NavViewModel navViewModel = this.mNavViewModel;
        StreaksToastsViewModel streaksViewModel1 = this.mStreaksViewModel;
        // 0x224 gathers the banner's inputs: a full rebind, a new selfie view model or a new state
        // value.
        if ((dirtyFlags & 0x224L) != 0) {

            if (selfieVerificationViewModel != null) {
                // read selfieVerificationViewModel.state
                selfieVerificationViewModelStateStateFlow = selfieVerificationViewModel.getState();
            }

            // Registering with id 2, even with null, replaces any earlier subscription. Value
            // changes come back through onSelfieStatusChanged.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, selfieVerificationViewModelStateStateFlow);

            if (selfieVerificationViewModelStateStateFlow != null) {
                // read selfieVerificationViewModel.state.getValue()
                selfieVerificationViewModelStateValue = selfieVerificationViewModelStateStateFlow.getValue();
            }

            // With a null model, flow or state, the texts and icon stay null and visibility stays
            // 0, which is View.VISIBLE.
            if (selfieVerificationViewModelStateValue != null) {
                // read selfieVerificationViewModel.state.getValue().getBannerVisibility()
                selfieVerificationViewModelBannerVisibility = selfieVerificationViewModelStateValue.getBannerVisibility();
                // read selfieVerificationViewModel.state.getValue().getDescription()
                navViewModelCurrentConfigValueDescription = selfieVerificationViewModelStateValue.getDescription();
                // read selfieVerificationViewModel.state.getValue().getTitle()
                navViewModelCurrentConfigValueTitle = selfieVerificationViewModelStateValue.getTitle();
                // read selfieVerificationViewModel.state.getValue().getBannerIcon()
                navViewModelCurrentConfigValueBannerIcon = selfieVerificationViewModelStateValue.getBannerIcon();
            }
        }
        if ((dirtyFlags & 0x248L) != 0) {

            if (navViewModel != null) {
                // read navViewModel.currentConfig
                navViewModelCurrentConfigStateFlow = navViewModel.getCurrentConfig();
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, navViewModelCurrentConfigStateFlow);

            if (navViewModelCurrentConfigStateFlow != null) {
                // read navViewModel.currentConfig.getValue()
                navViewModelCurrentConfigValue = navViewModelCurrentConfigStateFlow.getValue();
            }

            if (navViewModelCurrentConfigValue != null) {
                // read navViewModel.currentConfig.getValue().getNavPosition()
                navViewModelCurrentConfigValueNavBarPositionGetViewModelStateValue = navViewModelCurrentConfigValue.getNavPosition();
            }

            // Only NavPosition.TOP gives true. A null config, a null position or any other
            // position gives false.
            navViewModelCurrentConfigValueNavBarPositionGetViewModelStateValueJavaLangObjectEquals = navViewModelCurrentConfigValueNavBarPositionGetViewModelStateValue == NavPosition.TOP;
        }

        // This block runs only on a full rebind, so insets and the rewards click listener are
        // applied once per invalidation rather than on every variable change.
        if ((dirtyFlags & 0x200L) != 0) {

            final View bottomNavBarViewGetAndroidXConstraintLayoutsCoreWidgetsGuardianGetMDelegate = this.bottomNavBar;
            final boolean bottomNavBarViewGetAndroidXConstraintLayoutsCoreWidgetsGuardianGetMDelegateCapturedIsModified = true;
            // Each offset is read from the view's own resources, and all three calls use the
            // spacing_0 dimension.
            final float bottomNavBarViewGetAndroidXConstraintLayoutsCoreWidgetsGuardianGetMDelegateGetResourcesGetDimensionDimen_bottom_nav_height = bottomNavBarViewGetAndroidXConstraintLayoutsCoreWidgetsGuardianGetMDelegate.getResources().getDimension(com.aa.swipe.R.dimen.spacing_0);

            ViewExtensionsKt.applyBottomInsetPadding(this.bottomNavBar, bottomNavBarViewGetAndroidXConstraintLayoutsCoreWidgetsGuardianGetMDelegateGetResourcesGetDimensionDimen_bottom_nav_height, bottomNavBarViewGetAndroidXConstraintLayoutsCoreWidgetsGuardianGetMDelegateCapturedIsModified);
            final View selfieVerificationBannerViewGetAndroidXConstraintLayoutsCoreWidgetsGuardianGetMDelegate = this.selfieVerificationBanner;

            final float selfieVerificationBannerViewGetAndroidXConstraintLayoutsCoreWidgetsGuardianGetMDelegateGetResourcesGetDimensionDimen_status_bar_height = selfieVerificationBannerViewGetAndroidXConstraintLayoutsCoreWidgetsGuardianGetMDelegate.getResources().getDimension(com.aa.swipe.R.dimen.spacing_0);

            ViewExtensionsKt.applyTopInsetMargin(this.selfieVerificationBanner, selfieVerificationBannerViewGetAndroidXConstraintLayoutsCoreWidgetsGuardianGetMDelegateGetResourcesGetDimensionDimen_status_bar_height);
            // Giving callback135 to the rewards toast root routes its clicks into onViewClick.
            ViewExtensionsKt.setDebouncedClickListener(this.streaksRewardsToast.getRoot(), this.callback135);

            final View topNavBarViewGetAndroidXConstraintLayoutsCoreWidgetsGuardianGetMDelegate = this.topNavBar;

            final float topNavBarViewGetAndroidXConstraintLayoutsCoreWidgetsGuardianGetMDelegateGetResourcesGetDimensionDimen_status_bar_height = topNavBarViewGetAndroidXConstraintLayoutsCoreWidgetsGuardianGetMDelegate.getResources().getDimension(com.aa.swipe.R.dimen.spacing_0);

            ViewExtensionsKt.applyTopInsetMargin(this.topNavBar, topNavBarViewGetAndroidXConstraintLayoutsCoreWidgetsGuardianGetMDelegateGetResourcesGetDimensionDimen_status_bar_height);
        }

        if ((dirtyFlags & 0x248L) != 0) {
            ViewExtensionsKt.setVisibleOrHide(this.navDivider, navViewModelCurrentConfigValueNavBarPositionGetViewModelStateValueJavaLangObjectEquals);
        }

        if ((dirtyFlags & 0x224L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selfieBannerDescription, navViewModelCurrentConfigValueDescription);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selfieBannerIcon, navViewModelCurrentConfigValueBannerIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selfieBannerTitle, navViewModelCurrentConfigValueTitle);
            // The visibility int from the state is applied to the banner unchanged.
            this.selfieVerificationBanner.setVisibility(selfieVerificationViewModelBannerVisibility);
        }

        if ((dirtyFlags & 0x300L) != 0) {
            // The same streaks model goes to both toasts, through differently named setters.
            this.streaksRewardsToast.setViewModel(streaksViewModel1);
            this.streaksToast.setStreaksViewModel(streaksViewModel1);
        }

        // The children run last, after their variables are set above, so they see the new streaks
        // model in this same pass.
        ViewDataBinding.executeBindingsOn(this.streaksToast);
        ViewDataBinding.executeBindingsOn(this.streaksRewardsToast);
    }
}
