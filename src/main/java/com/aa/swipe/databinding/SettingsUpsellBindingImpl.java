/*
 * Binds a settings upsell section to four variables: a MemberSummaryItem, a SettingsViewModel, a
 * divider flag and a user-visibility flag. Each setter stores its value, sets its own dirty bit
 * and requests a rebind. Only the member item is observed, so its change notifications also set
 * its bit through onFieldChange. executeBindings clears the bits under the instance lock and
 * recomputes only the values whose inputs changed. View model flags decide which upsell buttons
 * show, membership and user visibility pick backgrounds and text colors for the boost and
 * super-like cards, and member counts fill their texts. Five click callbacks route taps back
 * through onViewClick as settings actions.
 */
package com.aa.swipe.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.model.MemberInfo;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.settings.ui.AdvancedFiltersUpsellView;
import com.aa.swipe.settings2.model.SettingsAction;
import com.aa.swipe.settings2.vm.SettingsViewModel;
import com.aa.swipe.user.MemberSummaryItem;
import com.elvodex.util.ViewExtensionsKt;

public class SettingsUpsellBindingImpl extends SettingsTierBinding implements ClickCallback.ClickListener {

     @Nullable
     private static final IncludedLayouts sIncludes = null;
     @Nullable
     private static final SparseIntArray sViewsWithIds;

     static {
         SparseIntArray sparseIntArray = new SparseIntArray();
         // Maps two layout view ids to slots 11 and 12 of the bindings array; the constructor
         // hands these to the superclass as the Barrier and the Guideline.
         sparseIntArray.put(2131363542, 11);
         sparseIntArray.put(2131362157, 12);
         sViewsWithIds = sparseIntArray;
     }

     @NonNull
     private final TextView mboundView10;

     private final View.OnClickListener mCallback156;

     private final View.OnClickListener mCallback157;

     private final View.OnClickListener mCallback153;

     private final View.OnClickListener mCallback154;

     private final View.OnClickListener mCallback155;

     // 0x1 member info, 0x2 settings view model, 0x8 divider flag, 0x10 user visibility, 0x20 everything
     private long mDirtyFlags = -1;

     public SettingsUpsellBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
         // The slot count of 13 covers indices 0 to 12, each of which is read by the private
         // constructor.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
     }

     /**
      * Reached through onFieldChange for local field 0, which setMemberInfoViewModel registers. A
      * fieldId of 0 sets bit 0x1 and returns true, so a rebind follows. Notifications with other
      * field ids are ignored, and no views change for them.
      */
     private boolean onMemberInfoChanged(MemberSummaryItem MemberInfo, int fieldId) {
         if (fieldId == 0) {
             synchronized (this) {
                     mDirtyFlags |= 0x1L;
                     return true;
             }
         }
         return false;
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
     public void invalidateAll() {
         synchronized (this) {
             // Assigning 0x20 alone is enough, because every mask tested in executeBindings
             // includes 0x20, so a single full pass recomputes every value and reattaches the
             // listeners.
             mDirtyFlags = 32;
         }
         requestRebind();
     }

     @Override
     public boolean setVariable(int variableId, @Nullable Object variable) {
         // Each id matches the one the corresponding setter passes to notifyPropertyChanged. An
         // unknown id returns false and changes nothing.
         boolean variableSet = true;
         if (43 == variableId) {
             setMemberInfoViewModel((MemberSummaryItem) variable);
         }
         else if (73 == variableId) {
             setSettingsViewModel((SettingsViewModel) variable);
         }
         else if (75 == variableId) {
             setShowAdvancedFiltersUpsellDivider((Boolean) variable);
         }
         else if (101 == variableId) {
             setUserVisibility((Boolean) variable);
         }
         else {
             variableSet = false;
         }
         return variableSet;
     }

     @Override
     public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
         switch (localFieldId) {
             case 0 :
                 return onMemberInfoChanged((MemberSummaryItem) object, fieldId);
         }
         return false;
     }

     @Override
     public void setMemberInfoViewModel(@Nullable MemberSummaryItem MemberInfoViewModel) {
         // Registration comes first so that observation moves from the old item to the new one.
         // Passing null only drops the old observer.
         updateRegistration(0, MemberInfoViewModel);
         this.mMemberInfoViewModel = MemberInfoViewModel;
         synchronized(this) {
             mDirtyFlags |= 0x1L;
         }
         notifyPropertyChanged(43);
         super.requestRebind();
     }

     @Override
     public void setSettingsViewModel(@Nullable SettingsViewModel SettingsViewModel) {
         // The view model is stored but not observed, so values read from it refresh only when
         // this setter runs again or on a full pass.
         this.mSettingsViewModel = SettingsViewModel;
         synchronized(this) {
             mDirtyFlags |= 0x2L;
         }
         notifyPropertyChanged(73);
         super.requestRebind();
     }

     @Override
     public void setShowAdvancedFiltersUpsellDivider(@Nullable Boolean ShowAdvancedFiltersUpsellDivider) {
         this.mShowAdvancedFiltersUpsellDivider = ShowAdvancedFiltersUpsellDivider;
         synchronized(this) {
             mDirtyFlags |= 0x8L;
         }
         notifyPropertyChanged(75);
         super.requestRebind();
     }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
      // Source ids come from the constructor: 1 is tierThreeBtn, 2 is eliteBtn, 3 is premiumBtn, 4
      // is boostLayout and 5 is superLike. With no settings view model set, a tap dispatches
      // nothing.
      switch(sourceId)
      {
        case 1:
        {
          // localize variables for thread safety
          boolean settingsViewModelJavaLangObjectNull = false;
          MviViewModel settingsViewModel = mSettingsViewModel;

          settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
          if (settingsViewModelJavaLangObjectNull) {
            settingsViewModel.dispatchAction(com.aa.swipe.settings2.model.SettingsAction.TierThreeCtaClicked.INSTANCE);
          }

          break;
        }
        case 2:
        {
          // localize variables for thread safety
          boolean settingsViewModelJavaLangObjectNull = false;
          MviViewModel settingsViewModel = mSettingsViewModel;

          settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
          if (settingsViewModelJavaLangObjectNull) {
            settingsViewModel.dispatchAction(com.aa.swipe.settings2.model.SettingsAction.EliteCtaClicked.INSTANCE);
          }

          break;
        }
        case 3:
        {
          // localize variables for thread safety
          boolean settingsViewModelJavaLangObjectNull = false;
          MviViewModel settingsViewModel = mSettingsViewModel;

          settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
          if (settingsViewModelJavaLangObjectNull) {
            settingsViewModel.dispatchAction(com.aa.swipe.settings2.model.SettingsAction.PremiumCtaClicked.INSTANCE);
          }

          break;
        }
        case 4:
        {
          // localize variables for thread safety
          boolean settingsViewModelJavaLangObjectNull = false;
          MviViewModel settingsViewModel = mSettingsViewModel;

          settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
          if (settingsViewModelJavaLangObjectNull) {
            settingsViewModel.dispatchAction(com.aa.swipe.settings2.model.SettingsAction.BoostCtaClicked.INSTANCE);
          }

          break;
        }
        case 5:
        {
          // localize variables for thread safety
          boolean settingsViewModelJavaLangObjectNull = false;
          MviViewModel settingsViewModel = mSettingsViewModel;

          settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
          if (settingsViewModelJavaLangObjectNull) {
            settingsViewModel.dispatchAction(com.aa.swipe.settings2.model.SettingsAction.SuperlikeCtaClicked.INSTANCE);
          }

          break;
        }
      }
    }

     @Override
     public void setUserVisibility(@Nullable Boolean UserVisibility) {
         this.mUserVisibility = UserVisibility;
         synchronized(this) {
             mDirtyFlags |= 0x10L;
         }
         notifyPropertyChanged(101);
         super.requestRebind();
     }

     @Override
     public void executeBindings() {
         long dirtyFlags;
         synchronized(this) {
             // The flags are read and reset together under the lock, so a setter running during
             // this pass sets fresh bits and schedules another pass.
             dirtyFlags = mDirtyFlags;
             mDirtyFlags = 0;
         }
         SettingsViewModel settingsViewModel = mSettingsViewModel;
         Boolean showAdvancedFiltersUpsellDivider = mShowAdvancedFiltersUpsellDivider;
         Boolean userVisibility = mUserVisibility;
         MemberSummaryItem memberInfoViewModel = mMemberInfoViewModel;
         boolean settingsViewModelIsShowAdvancedFilterUpsell;
         boolean settingsViewModelIsTierOneSubscriptionEnabled;
         boolean settingsViewModelIsSuperLikeDisabled;
         boolean settingsViewModelIsBoostEnabled;
         boolean settingsViewModelIsShowTierThreeButton;
         boolean settingsViewModelIsTierTwoSubscriptionEnabled;
         boolean settingsViewModelIsSuperLikeEnabled;

         // Mask 0x2b covers the member item, the view model, the divider and a full pass. The view
         // model getters are called only for 0x22, though, so a divider-only change leaves them
         // false, and their views are not touched because those views update under 0x22 as well.
         if ((dirtyFlags & 0x2b) != 0) {
             if ((dirtyFlags & 0x22) != 0 && settingsViewModel != null) {
                 settingsViewModelIsShowAdvancedFilterUpsell = settingsViewModel.isShowAdvancedFilterUpsell();
                 settingsViewModelIsTierOneSubscriptionEnabled = settingsViewModel.isTierOneSubscriptionEnabled();
                 settingsViewModelIsBoostEnabled = settingsViewModel.isBoostEnabled();
                 settingsViewModelIsShowTierThreeButton = settingsViewModel.isShowTierThreeButton();
                 settingsViewModelIsTierTwoSubscriptionEnabled = settingsViewModel.isTierTwoSubscriptionEnabled();
             }
             else {
                 settingsViewModelIsShowAdvancedFilterUpsell = false;
                 settingsViewModelIsTierOneSubscriptionEnabled = false;
                 settingsViewModelIsBoostEnabled = false;
                 settingsViewModelIsShowTierThreeButton = false;
                 settingsViewModelIsTierTwoSubscriptionEnabled = false;
             }
             if ((dirtyFlags & 0x23) != 0) {
                 // Super-like visibility comes from isLikesPlusEnabled, and its negation feeds the
                 // boosts title. With no view model, enabled is false and disabled is true.
                 settingsViewModelIsSuperLikeEnabled = ((settingsViewModel) != null) ? settingsViewModel.isLikesPlusEnabled() : false;
                 settingsViewModelIsSuperLikeDisabled = !settingsViewModelIsSuperLikeEnabled;
             }
             else {
                 settingsViewModelIsSuperLikeEnabled = false;
                 settingsViewModelIsSuperLikeDisabled = false;
             }
         }
         else {
             settingsViewModelIsBoostEnabled = false;
             settingsViewModelIsShowTierThreeButton = false;
             settingsViewModelIsShowAdvancedFilterUpsell = false;
             settingsViewModelIsTierTwoSubscriptionEnabled = false;
             settingsViewModelIsSuperLikeEnabled = false;
             settingsViewModelIsSuperLikeDisabled = false;
             settingsViewModelIsTierOneSubscriptionEnabled = false;
         }

         // safeUnbox turns a null divider into false. The result is used only by
         // advancedFiltersUpsell.bind, which runs under the same mask.
         boolean androidxDatabindingViewDataBindingSafeUnboxShowAdvancedFiltersUpsellDivider = ((dirtyFlags & 0x2a) != 0) ? ViewDataBinding.safeUnbox(showAdvancedFiltersUpsellDivider) : false;

         Drawable boostDrawable = null;
         Drawable superLikeDrawable;
         int colorTextUSDMode;
         if ((dirtyFlags & 0x30) != 0) {
             // A null visibility unboxes to false, which picks the second drawable and color. Bits
             // 0x8800 or 0x4400 record the branch taken, on the local copy only.
             boolean androidxDatabindingViewDataBindingSafeUnboxUserVisibility = ViewDataBinding.safeUnbox(userVisibility);
             if((dirtyFlags & 0x30) != 0) {
                 if(androidxDatabindingViewDataBindingSafeUnboxUserVisibility) {
                         dirtyFlags |= 0x8800L;
                 }
                 else {
                         dirtyFlags |= 0x4400L;
                 }
             }

             superLikeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(superLike.getContext(), ((androidxDatabindingViewDataBindingSafeUnboxUserVisibility) ? 2131232033 : 2131232021));
             colorTextUSDMode = ViewDataBinding.getColorFromResource(mboundView10, ((androidxDatabindingViewDataBindingSafeUnboxUserVisibility) ? 2131099764 : 2131101455));
         }
         else {
             superLikeDrawable = null;
             colorTextUSDMode = 0;
         }

         int intMemberInfoViewModelGetMemberInfoBoost;
         int intMemberInfoViewModelGetMemberInfoSuperLike;
         boolean memberInfoViewModelIsMembershipActive;
         if ((dirtyFlags & 0x33) != 0) {
             // Membership is false when there is no member item. Bit 0x200 records an active
             // member and 0x100 an inactive one. Later, 0x100 decides whether user visibility
             // matters for the boost card.
             memberInfoViewModelIsMembershipActive = ((memberInfoViewModel) != null) ? memberInfoViewModel.isMembershipActive() : false;
             if((dirtyFlags & 0x31) != 0) {
                 if(memberInfoViewModelIsMembershipActive) {
                         dirtyFlags |= 0x200L;
                 }
                 else {
                         dirtyFlags |= 0x100L;
                 }
             }

             if((dirtyFlags & 0x23) != 0) {
                 MemberInfo memberInfoViewModelGetMemberInfo = ((memberInfoViewModel) != null) ? memberInfoViewModel.getMemberInfo() : null;
                 // The super-like count is read only under 0x21 and the boost count under 0x23.
                 // Each falls back to 0 when the item or its MemberInfo is null.
                 intMemberInfoViewModelGetMemberInfoSuperLike = ((dirtyFlags & 0x21) != 0 && memberInfoViewModelGetMemberInfo != null) ? memberInfoViewModelGetMemberInfo.getSuperLike() : 0;
                 intMemberInfoViewModelGetMemberInfoBoost = (memberInfoViewModelGetMemberInfo != null) ? memberInfoViewModelGetMemberInfo.getBoost() : 0;
             }
             else {
                 intMemberInfoViewModelGetMemberInfoSuperLike = 0;
                 intMemberInfoViewModelGetMemberInfoBoost = 0;
             }
         }
         else {
             memberInfoViewModelIsMembershipActive = false;
             intMemberInfoViewModelGetMemberInfoSuperLike = 0;
             intMemberInfoViewModelGetMemberInfoBoost = 0;
         }

         // the boost card keeps its default look for members and when the user is hidden
         boolean membershipActiveOrUserHidden = true;
         boolean userHidden;
         // Bit 0x100 is set only by the inactive-member branch above, so user visibility is
         // unboxed here only for non-members; otherwise userHidden stays false.
         if ((dirtyFlags & 0x100) != 0) {
             boolean userVisibilityUnboxed = ViewDataBinding.safeUnbox(userVisibility);
             userHidden = !userVisibilityUnboxed;
             if ((dirtyFlags & 0x30) != 0) {
                 if (userVisibilityUnboxed) {
                         dirtyFlags |= 0x8800L;
                 }
                 else {
                         dirtyFlags |= 0x4400L;
                 }
             }
         }
         else {
             userHidden = false;
         }

         int boostsTitleColor;
         if ((dirtyFlags & 0x31) != 0) {
             // Active members keep the value true. For non-members the value becomes userHidden.
             // For example, an inactive member with visibility false gives true, and the first
             // drawable and color; an inactive member with visibility true gives false, and the
             // second pair.
             if (!memberInfoViewModelIsMembershipActive) {
                 membershipActiveOrUserHidden = userHidden;
             }
             if((dirtyFlags & 0x31) != 0) {
                 if(membershipActiveOrUserHidden) {
                         dirtyFlags |= 0x2080L;
                 }
                 else {
                         dirtyFlags |= 0x1040L;
                 }
             }

             // Outside mask 0x31, boostDrawable stays null and the title color stays 0, but both
             // are applied only under the same mask.
             boostDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(boostLayout.getContext(), ((membershipActiveOrUserHidden) ? 2131232021 : 2131232007));
             boostsTitleColor = ViewDataBinding.getColorFromResource(boostsTitle, ((membershipActiveOrUserHidden) ? 2131101455 : 2131099757));
         }
         else {
             boostsTitleColor = 0;
         }
         // batch finished

         if ((dirtyFlags & 0x22) != 0) {
                 // Visibility here follows only the view model. eliteBtn and eliteText share the
                 // tier-one flag, and tierThreeBtn and tierThreeText share the tier-three flag.
                 ViewExtensionsKt.setVisibleOrHide(advancedFiltersUpsell, settingsViewModelIsShowAdvancedFilterUpsell);
                 ViewExtensionsKt.setVisibleOrHide(boostLayout, settingsViewModelIsBoostEnabled);
                 ViewExtensionsKt.setVisibleOrHide(eliteBtn, settingsViewModelIsTierOneSubscriptionEnabled);
                 ViewExtensionsKt.setVisibleOrHide(eliteText, settingsViewModelIsTierOneSubscriptionEnabled);
                 ViewExtensionsKt.setVisibleOrHide(premiumBtn, settingsViewModelIsTierTwoSubscriptionEnabled);
                 ViewExtensionsKt.setVisibleOrHide(superLike, settingsViewModelIsSuperLikeEnabled);
                 ViewExtensionsKt.setVisibleOrHide(tierThreeBtn, settingsViewModelIsShowTierThreeButton);
                 ViewExtensionsKt.setVisibleOrHide(tierThreeText, settingsViewModelIsShowTierThreeButton);
         }
         if ((dirtyFlags & 0x2a) != 0) {
                 // Rebinds the advanced filters view whenever the view model or the divider flag
                 // changes, passing null when no view model is set.
                 advancedFiltersUpsell.bind(settingsViewModel, androidxDatabindingViewDataBindingSafeUnboxShowAdvancedFiltersUpsellDivider);
         }
         if ((dirtyFlags & 0x20) != 0) {
             // Listeners are attached only on a full pass, so later setter calls leave them in
             // place.
             boostLayout.setOnClickListener(mCallback156);
             eliteBtn.setOnClickListener(mCallback154);
             premiumBtn.setOnClickListener(mCallback155);
             superLike.setOnClickListener(mCallback157);
             tierThreeBtn.setOnClickListener(mCallback153);
         }
         if ((dirtyFlags & 0x31) != 0) {
             // Background and title color follow membership and user visibility, while the title
             // text below follows member info and the view model, so a visibility-only change
             // recolors the title without rewriting its text.
             androidx.databinding.adapters.ViewBindingAdapter.setBackground(boostLayout, boostDrawable);
             boostsTitle.setTextColor(boostsTitleColor);
         }
         if ((dirtyFlags & 0x23) != 0) {
             settings.SettingsBindingAdapter.setBoostsTitle(boostsTitle, intMemberInfoViewModelGetMemberInfoBoost, memberInfoViewModelIsMembershipActive, settingsViewModelIsSuperLikeDisabled);
         }
         if ((dirtyFlags & 0x21) != 0) {
             // mboundView10 shows the super-like count. Its text color, set under mask 0x30,
             // follows user visibility instead.
             settings.SettingsBindingAdapter.setSuperLikeCount(mboundView10, intMemberInfoViewModelGetMemberInfoSuperLike);
         }
         if ((dirtyFlags & 0x30) != 0) {
             mboundView10.setTextColor(colorTextUSDMode);
             androidx.databinding.adapters.ViewBindingAdapter.setBackground(superLike, superLikeDrawable);
         }
     }

     private SettingsUpsellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
         // The 1 is the count of observed local fields, the member item at id 0. Several
         // superclass view fields receive null in this constructor.
         super(bindingComponent, root, 1, (AdvancedFiltersUpsellView) bindings[1], null, (ConstraintLayout) bindings[7], null, null, null,
                 (TextView) bindings[8], (Guideline) bindings[12], (Button) bindings[4], (LinearLayout) bindings[5], (Button) bindings[6],
                 (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[9], null, null, (Barrier) bindings[11], (Button) bindings[2],
                 (LinearLayout) bindings[3]);
         advancedFiltersUpsell.setTag(null);
         boostLayout.setTag(null);
         boostsTitle.setTag(null);
         eliteBtn.setTag(null);
         eliteText.setTag(null);
         // mboundView10 is held as a field here because executeBindings needs it to set the
         // super-like count and its color.
         mboundView10 = (TextView) bindings[10];
         mboundView10.setTag(null);
         premiumBtn.setTag(null);
         settingsRateCardContainer.setTag(null);
         superLike.setTag(null);
         tierThreeBtn.setTag(null);
         tierThreeText.setTag(null);
         setRootTag(root);
         // The five callbacks exist before invalidateAll, so the first full pass can attach them,
         // and their ids match the cases in onViewClick.
         mCallback156 = new ClickCallback(this, 4);
         mCallback157 = new ClickCallback(this, 5);
         mCallback153 = new ClickCallback(this, 1);
         mCallback154 = new ClickCallback(this, 2);
         mCallback155 = new ClickCallback(this, 3);
         invalidateAll();
     }
 }
