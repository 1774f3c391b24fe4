/*
 * Drives the see-who-liked-you members screen. A pass reads boolean flags from the member state
 * and turns them into visibility, enabled state, background and text color for the boost, upsell,
 * list and zero-state views. The filters view model's state flow controls the refresh spinner and
 * the support container. The member state object and the filters flow are observed, so their
 * changes arrive through onFieldChange and mark dirty bits, and setters mark bits too.
 * executeBindings clears the bits, updates only the views those bits cover, then asks both
 * included bindings to execute. Clicks route through onViewClick to the interactor held at click
 * time.
 */
package com.aa.swipe.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.databinding.adapters.ViewBindingAdapter;
import com.aa.swipe.model.MemberInfo;
import com.aa.swipe.swly.SeeWhoLikedYouInteractor;
import com.aa.swipe.swly.categories.model.SwlyFiltersState;
import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel;
import com.elvodex.util.ViewExtensionsKt;
import androidx.appcompat.content.res.AppCompatResources;
import kotlinx.coroutines.flow.StateFlow;
import app.member.connection.MemberInteractionState;
import settings.SettingsBindingAdapter;

/**
 * Binds the members screen to a MemberInteractionState, a SwlyFiltersViewModel and a
 * SeeWhoLikedYouInteractor. Dirty bits: 0x1 member state, 0x2 filters state flow, 0x4 and 0x8 the two
 * included bindings, 0x10 filters view model, 0x20 interactor, 0x40 full invalidation. Higher bits
 * record which branch each boolean took.
 */
public class SwlyMembersBinding extends SwlyMembersFragmentBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 19 slots match the count passed to mapBindings: 0 to 13 are bound views, 14 and 15
        // the included layouts, and 16 to 18 the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The layout in slot 14 is included inside the root view in slot 0, and the one in slot 15
        // inside the container in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"swly_categories"},
            new int[] {14},
            new int[] {2131558753});
        sIncludes.setIncludes(3, 
            new String[] {"swly_connection_shade"},
            new int[] {15},
            new int[] {2131558754});
        // These three views carry ids but no expressions; mapBindings still places them in slots
        // 16 to 18 so they can be handed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363482, 16);
        sViewsWithIds.put(2131362420, 17);
        sViewsWithIds.put(2131362419, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback229;
    private final android.view.View.OnClickListener mCallback230;
    private final android.view.View.OnClickListener mCallback231;
    private final android.view.View.OnClickListener mCallback228;
    private final android.view.View.OnClickListener mCallback232;

    public SwlyMembersBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SwlyMembersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observed local fields: 0 the member state, 1 the filters flow, and 2 and 3
        // the included bindings.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (android.widget.Button) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (CategoriesBindingBase) bindings[14]
            , (ProfileCardBaseBinding) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[12]
            , (android.widget.Button) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.boost.setTag(null);
        // Unlike the other views, boostText is given a fixed string tag after mapping instead of
        // having its tag cleared.
        this.boostText.setTag("boostCopyFullLineAccountTag");
        this.fabBoost.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.newCountBtn.setTag(null);
        this.refreshView.setTag(null);
        // Marks the included bindings as contained in this one; this binding's executeBindings
        // asks them to execute at the end of each pass.
        setContainedBinding(this.swlyCategories);
        setContainedBinding(this.swlyConnectionShadeRoot);
        this.swlyMembershipBtn.setTag(null);
        this.swlySupportContainer.setTag(null);
        this.swlyUpgradeBannerCompose.setTag(null);
        this.tierThreeBtn.setTag(null);
        this.usersList.setTag(null);
        this.zeroStateContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback229 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        mCallback230 = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        mCallback231 = new com.aa.swipe.generated.callback.ClickCallback(this, 4);
        mCallback228 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        mCallback232 = new com.aa.swipe.generated.callback.ClickCallback(this, 5);
        // Overwrites the all-ones initial value with the full-invalidation bit, so the first pass
        // computes every view and installs the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone passes every mask executeBindings
                // tests (0x41, 0x52, 0x50, 0x40) except 0x80.
                mDirtyFlags = 0x40L;
        }
        // Included bindings keep their own dirty state, so they are invalidated separately.
        swlyCategories.invalidateAll();
        swlyConnectionShadeRoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, since they run as part
        // of this binding's pass.
        if (swlyCategories.hasPendingBindings()) {
            return true;
        }
        if (swlyConnectionShadeRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids 33, 92 and 91 select the three setters; any other id returns false.
        if (33 == variableId) {
            setInteractor((com.aa.swipe.swly.SeeWhoLikedYouInteractor) variable);
        } else if (92 == variableId) {
            setSwlyViewModel((MemberInteractionState) variable);
        } else if (91 == variableId) {
            setSwlyFiltersViewModel((com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setInteractor(@Nullable com.aa.swipe.swly.SeeWhoLikedYouInteractor Interactor) {
        this.mInteractor = Interactor;
        synchronized(this) {
            // The interactor is read by onViewClick when a click arrives rather than during a
            // pass, so a replaced interactor takes effect on the next click.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setSwlyViewModel(@Nullable MemberInteractionState SwlyViewModel) {
        // Registers the new state object as local field 0, so its own property changes reach
        // onSwlyViewModelChanged and set 0x1.
        updateRegistration(0, SwlyViewModel);
        this.mSwlyViewModel = SwlyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setSwlyFiltersViewModel(@Nullable com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel SwlyFiltersViewModel) {
        // The filters view model itself is not observed; its state flow is registered in
        // executeBindings, which this bit causes to run.
        this.mSwlyFiltersViewModel = SwlyFiltersViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        swlyCategories.setLifecycleOwner(lifecycleOwner);
        swlyConnectionShadeRoot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 comes from setSwlyViewModel and 1 from the flow registration in
        // executeBindings, while 2 and 3 are the included bindings, going by the casts; unknown
        // ids report no change.
        switch (localFieldId) {
            case 1 :
                return onFiltersStateChanged((StateFlow<SwlyFiltersState>) object, fieldId);
            case 3 :
                return onConnectionShadeChanged((CategoriesBindingBase) object, fieldId);
            case 0 :
                return onSwlyViewModelChanged((MemberInteractionState) object, fieldId);
            case 2 :
                return onCategoriesChanged((ProfileCardBaseBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property changed
    public final boolean onConnectionShadeChanged(CategoriesBindingBase ConnectionShade, int fieldId) {
        // A specific property id returns false and sets no bit; only the catch-all id 0 marks the
        // binding dirty, and the three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCategoriesChanged(ProfileCardBaseBinding Categories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFiltersStateChanged(StateFlow<SwlyFiltersState> FiltersState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSwlyViewModelChanged(MemberInteractionState SwlyViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets changes that arrive during this
            // pass set fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MemberInteractionState swlyViewModel = mSwlyViewModel;
        SwlyFiltersViewModel swlyFiltersViewModel = mSwlyFiltersViewModel;
        boolean swlyViewModelHasMemberManagerAccess = false;
        int zeroStateContainerVisibilityInt = 0;
        int fabBoostVisibility = 0;
        int canShowBadgeVisibility = 0;
        int usersListVisibilityInt = 0;
        boolean boostBoostEnabled = false;
        Drawable boostBackground = null;
        int boostVisibilityInt = 0;
        int swlyUpgradeBannerComposeVisibility = 0;
        int tierThreeVisibilityInt = 0;
        int swlyViewModelMemberInfoBoost = 0;
        // 0x41 means a member state change or full invalidation; every flag below is read from the
        // member state, and with a null state they all stay false.
        if ((dirtyFlags & 0x41L) != 0) {
            boolean swlyViewModelShouldShowLikesUpsell = false;
            boolean swlyViewModelCanShowBadge = false;
            boolean swlyViewModelHasAnyLikes = false;
            boolean swlyViewModelShouldShowUpsell = false;
            MemberInfo swlyViewModelMemberInfo = null;
            boolean swlyViewModelShouldShowSwlyUpsell = false;
            boolean swlyViewModelIsFeatureFlagBlocked = false;
            boolean swlyViewModelHasLikes = false;

                if (swlyViewModel != null) {
                    // read swlyViewModel.shouldShowLikesUpsell
                    swlyViewModelShouldShowLikesUpsell = swlyViewModel.shouldShowLikesUpsell();
                    // read swlyViewModel.canShowBadge
                    swlyViewModelCanShowBadge = swlyViewModel.canShowBadge();
                    // read swlyViewModel.hasAnyLikes
                    swlyViewModelHasAnyLikes = swlyViewModel.hasAnyLikes();
                    // read swlyViewModel.hasMemberManagerAccess
                    swlyViewModelHasMemberManagerAccess = swlyViewModel.hasMemberManagerAccess();
                    // read swlyViewModel.shouldShowUpsell
                    swlyViewModelShouldShowUpsell = swlyViewModel.shouldShowUpsell();
                    // read swlyViewModel.memberInfo
                    swlyViewModelMemberInfo = swlyViewModel.getMemberInfo();
                    // read swlyViewModel.shouldShowSwlyUpsell
                    swlyViewModelShouldShowSwlyUpsell = swlyViewModel.shouldShowSwlyUpsell();
                    // read swlyViewModel.isFeatureFlagBlocked
                    swlyViewModelIsFeatureFlagBlocked = swlyViewModel.isFeatureFlagBlocked();
                    // read swlyViewModel.hasLikes
                    swlyViewModelHasLikes = swlyViewModel.getHasLikes();
                }
            // Each if/else pair below records in a spare high bit which branch a flag took during
            // this pass; of these bits, only 0x80 is tested again later.
            if ((dirtyFlags & 0x41L) != 0) {
                if(swlyViewModelShouldShowLikesUpsell) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if(swlyViewModelCanShowBadge) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if(swlyViewModelHasAnyLikes) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // Access sets 0x1500 and no access sets 0xa80, and the 0x80 bit inside 0xa80 is what
            // triggers the memberVisibility read further down.
            if ((dirtyFlags & 0x41L) != 0) {
                if(swlyViewModelHasMemberManagerAccess) {
                        dirtyFlags |= 0x1500L;
                }
                else {
                        dirtyFlags |= 0xa80L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if(swlyViewModelShouldShowUpsell) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if(swlyViewModelShouldShowSwlyUpsell) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if(swlyViewModelIsFeatureFlagBlocked) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if(swlyViewModelHasLikes) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read swlyViewModel.shouldShowLikesUpsell ? 0 : 8
                fabBoostVisibility = ((swlyViewModelShouldShowLikesUpsell) ? (0) : (8));
                // read swlyViewModel.canShowBadge ? 0 : 8
                canShowBadgeVisibility = ((swlyViewModelCanShowBadge) ? (0) : (8));
                // read swlyViewModel.hasAnyLikes ? 0 : 8
                usersListVisibilityInt = ((swlyViewModelHasAnyLikes) ? (0) : (8));
                // read !swlyViewModel.hasMemberManagerAccess
                boostBoostEnabled = !swlyViewModelHasMemberManagerAccess;
                // Member manager access picks the first drawable and, through boostBoostEnabled,
                // also disables both boost and fabBoost.
                boostBackground = AppCompatResources.getDrawable(this.boost.getContext(), ((swlyViewModelHasMemberManagerAccess) ? (2131232020) : (2131232006)));
                // read swlyViewModel.shouldShowUpsell ? 0 : 8
                boostVisibilityInt = ((swlyViewModelShouldShowUpsell) ? (0) : (8));
                // read swlyViewModel.shouldShowSwlyUpsell ? 0 : 8
                tierThreeVisibilityInt = ((swlyViewModelShouldShowSwlyUpsell) ? (0) : (8));
                // read swlyViewModel.isFeatureFlagBlocked ? 0 : 8
                swlyUpgradeBannerComposeVisibility = ((swlyViewModelIsFeatureFlagBlocked) ? (0) : (8));
                // the zero state shows only while there are no likes
                zeroStateContainerVisibilityInt = ((swlyViewModelHasLikes) ? (8) : (0));

                // Without member info the boost count handed to setBoostTextStyle stays 0.
                if (swlyViewModelMemberInfo != null) {
                    // read swlyViewModel.memberInfo.boost
                    swlyViewModelMemberInfoBoost = swlyViewModelMemberInfo.getBoost();
                }
        }

        boolean viewModelStateValueIsLoading = false;
        boolean viewModelStateValueIsLoading1 = false;
        // 0x52 means the flow emitted, a new filters view model was set, or full invalidation, and
        // each of these re-reads the current flow value.
        if ((dirtyFlags & 0x52L) != 0) {
                StateFlow<SwlyFiltersState> viewModelState = null;
                SwlyFiltersState viewModelStateValue = null;

                if (swlyFiltersViewModel != null) {
                    // read swlyFiltersViewModel.state
                    viewModelState = swlyFiltersViewModel.getState();
                }
                // Registered as local field 1 on every such pass, so emissions from the current
                // view model's flow come back through onFiltersStateChanged.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelState);


                if (viewModelState != null) {
                    // read swlyFiltersViewModel.state.value
                    viewModelStateValue = viewModelState.getValue();
                }


                // With no view model or no value, isLoading stays false, so the refresh spinner
                // stops and the support container is shown.
                if (viewModelStateValue != null) {
                    // read swlyFiltersViewModel.state.value.isLoading
                    viewModelStateValueIsLoading = viewModelStateValue.isLoading();
                }


                // read !swlyFiltersViewModel.state.value.isLoading
                viewModelStateValueIsLoading1 = !viewModelStateValueIsLoading;
        }

        boolean swlyViewModelMemberHidden = false;
        // 0x80 is set only in the 0x41 block when there is no member manager access, so
        // memberVisibility is read only then; otherwise swlyViewModelMemberHidden stays false.
        if ((dirtyFlags & 0x80L) != 0) {
                boolean swlyViewModelMemberVisibility = false;

                if (swlyViewModel != null) {
                    // read swlyViewModel.memberVisibility
                    swlyViewModelMemberVisibility = swlyViewModel.getMemberVisibility();
                }

                // read !swlyViewModel.memberVisibility
                swlyViewModelMemberHidden = !swlyViewModelMemberVisibility;
        }

        int boostTextColor = 0;
        if ((dirtyFlags & 0x41L) != 0) {
                // member manager access or a hidden member selects the first text color
                boolean boostTextHighlighted = true;
                // Worked case: with no access and memberVisibility true, hidden is false, so
                // boostTextHighlighted is false and the second color resource is used; with
                // memberVisibility false it is true.
                if (!swlyViewModelHasMemberManagerAccess) {
                    boostTextHighlighted = swlyViewModelMemberHidden;
                }
                if((dirtyFlags & 0x41L) != 0) {
                    if(boostTextHighlighted) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                boostTextColor = getColorFromResource(this.boostText, ((boostTextHighlighted) ? (2131101455) : (2131101431)));
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // All member-derived values are applied together, and mboundView7 shares boost's
            // visibility value.
            ViewBindingAdapter.setBackground(this.boost, boostBackground);
            this.boost.setEnabled(boostBoostEnabled);
            this.boost.setVisibility(boostVisibilityInt);
            this.boostText.setTextColor(boostTextColor);
            SettingsBindingAdapter.setBoostTextStyle(this.boostText, swlyViewModelMemberInfoBoost, swlyViewModelHasMemberManagerAccess);
            this.fabBoost.setEnabled(boostBoostEnabled);
            this.fabBoost.setVisibility(fabBoostVisibility);
            this.mboundView7.setVisibility(boostVisibilityInt);
            this.mboundView8.setVisibility(canShowBadgeVisibility);
            this.swlyUpgradeBannerCompose.setVisibility(swlyUpgradeBannerComposeVisibility);
            this.tierThreeBtn.setVisibility(tierThreeVisibilityInt);
            this.usersList.setVisibility(usersListVisibilityInt);
            this.zeroStateContainer.setVisibility(zeroStateContainerVisibilityInt);
        }
        // Click listeners are attached only on full invalidation, since the callback objects are
        // fixed in the constructor.
        if ((dirtyFlags & 0x40L) != 0) {

            this.boost.setOnClickListener(mCallback229);
            this.fabBoost.setOnClickListener(mCallback230);
            this.newCountBtn.setOnClickListener(mCallback228);
            this.swlyMembershipBtn.setOnClickListener(mCallback231);
            this.tierThreeBtn.setOnClickListener(mCallback232);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The spinner follows isLoading, and the support container is visible only while not
            // loading.
            ViewExtensionsKt.setSwipeRefreshing(this.refreshView, viewModelStateValueIsLoading);
            ViewExtensionsKt.setVisibleOrHide(this.swlySupportContainer, viewModelStateValueIsLoading1);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The categories binding receives the filters view model only when that reference
            // changes or on full invalidation, not on each flow emission.
            this.swlyCategories.setViewModel(swlyFiltersViewModel);
        }
        // The included bindings are asked to execute on every pass, after this binding's own views
        // are updated and whatever bits were set.
        executeBindingsOn(this.swlyCategories);
        executeBindingsOn(this.swlyConnectionShadeRoot);
    }
    // Listeners
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // interactor
        com.aa.swipe.swly.SeeWhoLikedYouInteractor interactor = mInteractor;
        // swlyViewModel
        MemberInteractionState swlyViewModel = mSwlyViewModel;

        // Boost (2) and fabBoost (3) need both the interactor and the member state and pass the
        // member visibility read at click time, while ids 1, 4 and 5 need only the interactor. A
        // missing object drops the click.
        switch(sourceId) {
            case 2: {
                // trap null
                if (interactor != null && swlyViewModel != null) {
                    interactor.boostClicked(callbackArg_0, swlyViewModel.getMemberVisibility());
                }
                break;
            }
            case 3: {
                // trap null
                if (interactor != null && swlyViewModel != null) {
                    interactor.boostClicked(callbackArg_0, swlyViewModel.getMemberVisibility());
                }
                break;
            }
            case 5: {
                // trap null
                if (interactor != null) {
                    interactor.eliteCTAClicked();
                }
                break;
            }
            case 1: {
                // trap null
                if (interactor != null) {
                    interactor.newCountClicked();
                }
                break;
            }
            case 4: {
                // trap null
                if (interactor != null) {
                    interactor.membershipClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
