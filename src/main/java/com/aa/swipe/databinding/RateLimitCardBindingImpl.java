/*
 * Binds a rate-limit card layout to a RateLimitCardViewModel. The view model's state flow supplies
 * the community title, subtitle, badge visibility, second-look button visibility and a countdown
 * time, which executeBindings pushes into the views. Setting the view model, or a new emission
 * from the observed flow, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those bits under the instance lock and redraws what they cover. Two click
 * callbacks, built in the constructor with source ids 1 and 2, send taps on pymContainer and
 * communityContainer back through onViewClick as view model actions.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.ui.SwipeCardView;
import com.aa.swipe.ui.countdowntextview.CountDownTextView;
import com.aa.swipe.ui.countdowntextview.DefaultCountDownListener;
import com.aa.swipe.upwardslowdown.ratelimitcard.model.RateLimitCardAction;
import com.aa.swipe.upwardslowdown.ratelimitcard.model.RateLimitCardState;
import com.aa.swipe.upwardslowdown.ratelimitcard.viewmodel.RateLimitCardViewModel;
import com.elvodex.util.ViewExtensionsKt;

import java.util.Date;

public class RateLimitCardBindingImpl extends RateLimitCardBinding implements ClickCallback.ClickListener {

     @Nullable
     private static final IncludedLayouts sIncludes = null;
     @Nullable
     private static final SparseIntArray sViewsWithIds;

     static {
         // Maps layout view ids to slots 9 to 18 of the bindings array so mapBindings can place
         // those views by id; slots 0 to 8 are the bound views handled in the private constructor.
         SparseIntArray sparseIntArray = new SparseIntArray();
         sparseIntArray.put(2131363116, 9);
         sparseIntArray.put(2131363118, 10);
         sparseIntArray.put(2131363117, 11);
         sparseIntArray.put(2131363115, 12);
         sparseIntArray.put(2131363112, 13);
         sparseIntArray.put(2131363097, 14);
         sparseIntArray.put(2131363102, 15);
         sparseIntArray.put(2131363103, 16);
         sparseIntArray.put(2131362202, 17);
         sparseIntArray.put(2131362203, 18);
         sViewsWithIds = sparseIntArray;
     }

     @NonNull
     private final SwipeCardView mboundView1;

     private final View.OnClickListener mCallback255;

     private final View.OnClickListener mCallback254;

     // 0x1 card state, 0x2 view model, 0x4 everything
     private long mDirtyFlags = -1;

     public RateLimitCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
         // The slot count of 19 covers indices 0 to 18, which is every index the private
         // constructor reads from the bindings array.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
     }

     /**
      * Reached only through onFieldChange for local field 0, the state flow registered in
      * executeBindings. A fieldId of 0 marks bit 0x1 and returns true, which tells the binding
      * framework a rebind is needed. Any other fieldId is ignored and returns false, so nothing is
      * redrawn.
      */
     private boolean onRateLimitStateChanged(kotlinx.coroutines.flow.StateFlow<RateLimitCardState> RateLimitState, int fieldId) {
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
             // Any set bit counts as pending: the initial -1, the 0x4 from invalidateAll, or a bit
             // left by a setter or a flow emission.
             if (mDirtyFlags != 0) {
                 return true;
             }
         }
         return false;
     }

     @Override
     public void invalidateAll() {
         synchronized (this) {
             // This assigns rather than ORs, because 0x4 alone makes executeBindings pass both its
             // 0x7 data checks and its 0x4 listener check, so a single full pass refreshes
             // everything.
             mDirtyFlags = 4;
         }
         requestRebind();
     }

     @Override
     @SuppressWarnings("unchecked")
     public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
         switch (localFieldId) {
             case 0 :
                 return onRateLimitStateChanged((kotlinx.coroutines.flow.StateFlow<RateLimitCardState>) object, fieldId);
         }
         return false;
     }

     @Override
     public void setViewModel(@Nullable RateLimitCardViewModel ViewModel) {
         // The reference is stored before the bit is set, so a rebind that sees 0x2 reads the new
         // view model and re-registers its state flow.
         this.mViewModel = ViewModel;
         synchronized(this) {
             mDirtyFlags |= 0x2L;
         }
         notifyPropertyChanged(102);
         super.requestRebind();
     }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
      // sourceId is the id passed to each ClickCallback in the constructor. Id 1 comes from
      // pymContainer and id 2 from communityContainer. A click that arrives while no view model is
      // set dispatches nothing.
      switch(sourceId)
      {
        case 1:
        {
          // localize variables for thread safety
          boolean viewModelJavaLangObjectNull = false;
          MviViewModel viewModel = mViewModel;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {
            viewModel.dispatchAction(com.aa.swipe.upwardslowdown.ratelimitcard.model.RateLimitCardAction.PeopleMissedButtonSelected.INSTANCE);
          }

          break;
        }
        case 2:
        {
          // localize variables for thread safety
          boolean viewModelJavaLangObjectNull = false;
          MviViewModel viewModel = mViewModel;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {
            viewModel.dispatchAction(com.aa.swipe.upwardslowdown.ratelimitcard.model.RateLimitCardAction.USDCommunityButtonSelected.INSTANCE);
          }

          break;
        }
      }
    }

     @Override
     public void executeBindings() {
         long dirtyFlags;
         synchronized(this) {
             // The flags are read and reset in one synchronized block, so a change that arrives
             // during this pass sets fresh bits and schedules another pass instead of being lost.
             dirtyFlags = mDirtyFlags;
             mDirtyFlags = 0;
         }
         RateLimitCardViewModel viewModel = mViewModel;
         boolean rateLimitStateCommunityBadgeVisibility = false;
         Date rateLimitCardCountdownTime = null;
         java.lang.String rateLimitStateCommunityTitle = null;
         java.lang.String rateLimitStateCommunitySubtitle;
         boolean rateLimitStateSecondLookButtonVisibility;
         DefaultCountDownListener viewModelCountDownListener;
         boolean rateLimitCardCountdownVisible;

         if ((dirtyFlags & 0x7) != 0) {
                 kotlinx.coroutines.flow.StateFlow<RateLimitCardState> rateLimitState;
                 if (viewModel != null) {
                     rateLimitState = viewModel.getState();
                     viewModelCountDownListener = viewModel.getCountDownListener();
                 }
                 else {
                     viewModelCountDownListener = null;
                     rateLimitState = null;
                 }
             // Local field 0 is swapped to the current view model's flow, and later emissions come
             // back through onFieldChange case 0. With no view model, null is passed and the
             // previous flow stops triggering rebinds.
             ViewDataBindingKtx.updateStateFlowRegistration(this, 0, rateLimitState);

                 // The state is read once per pass. With no flow or no value, both visibility
                 // flags are false, the texts are null and the countdown time stays null.
                 RateLimitCardState rateLimitStateValue = rateLimitState != null ? rateLimitState.getValue() : null;

                 boolean communityBadgeVisibility;
                 if (rateLimitStateValue != null) {
                     rateLimitStateCommunityTitle = rateLimitStateValue.getCommunityTitle();
                     rateLimitCardCountdownTime = rateLimitStateValue.getCountdownTime();
                     rateLimitStateCommunitySubtitle = rateLimitStateValue.getCommunitySubtitle();
                     communityBadgeVisibility = rateLimitStateValue.getCommunityBadgeVisibility();
                     rateLimitStateSecondLookButtonVisibility = rateLimitStateValue.getSecondLookButtonVisibility();
                 }
                 else {
                     rateLimitStateSecondLookButtonVisibility = false;
                     communityBadgeVisibility = false;
                     rateLimitStateCommunityTitle = null;
                     rateLimitStateCommunitySubtitle = null;
                 }

                 // the countdown is only shown while there is a time to count down to
                 rateLimitCardCountdownVisible = (rateLimitCardCountdownTime) != (null);
                 // Bit 0x10 marks a countdown time that is present and 0x8 marks one that is
                 // absent. Only the local copy is changed; mDirtyFlags is left untouched.
                 if((dirtyFlags & 0x7) != 0) {
                     if(rateLimitCardCountdownVisible) {
                             dirtyFlags |= 0x10L;
                     }
                     else {
                             dirtyFlags |= 0x8L;
                     }
                 }

                 rateLimitStateCommunityBadgeVisibility = communityBadgeVisibility;
         }
         else {
                 // This branch runs only when no bit is set, and then no view below is touched,
                 // because every update is gated by the same bits.
                 rateLimitCardCountdownVisible = false;
                 rateLimitStateSecondLookButtonVisibility = false;
                 rateLimitStateCommunitySubtitle = null;
                 rateLimitCardCountdownTime = null;
                 viewModelCountDownListener = null;
         }
         if ((dirtyFlags & 0x4) != 0) {
                 // Listeners and the touch lock on the swipe card are applied only on a full pass
                 // (bit 0x4), such as the one requested by the constructor; setViewModel alone
                 // does not reapply them.
                 communityContainer.setOnClickListener(mCallback255);
                 mboundView1.setTouchEnabled(Boolean.FALSE);
                 pymContainer.setOnClickListener(mCallback254);
         }
         if ((dirtyFlags & 0x7) != 0) {
                 ViewExtensionsKt.setTextIfNotBlank(communityTextHeader, rateLimitStateCommunityTitle);
                 ViewExtensionsKt.setTextIfNotBlank(communityTextSubtext, rateLimitStateCommunitySubtitle);
                 ViewExtensionsKt.setVisibleOrHide(communityUsdBadge, rateLimitStateCommunityBadgeVisibility);
                 ViewExtensionsKt.setVisibleOrHide(pymContainer, rateLimitStateSecondLookButtonVisibility);
                 // The countdown is applied through the binding component's onboarding helper,
                 // using the state's date and the view model's listener. Both can be null when
                 // there is no state or no view model. For example, a state with a countdown time
                 // shows the container at the next step, while a null time hides it.
                 mBindingComponent.getOnboardingHelper().applyCountDown(rateLimitCardCountdown, rateLimitCardCountdownTime, viewModelCountDownListener, null, 2131100114);
                 ViewExtensionsKt.setVisibleOrHide(rateLimitCardCountdownContainer, rateLimitCardCountdownVisible);
         }
     }

     private RateLimitCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
         // The 1 is the count of observed local fields, the state flow at id 0. Each bound view is
         // cast from its slot in the bindings array.
         super(bindingComponent, root, 1, (ConstraintLayout) bindings[5], (ImageView) bindings[17], (LinearLayout) bindings[18], (TextView) bindings[6],
                 (TextView) bindings[8], (ImageView) bindings[7], (ConstraintLayout) bindings[4], (ImageView) bindings[14], (TextView) bindings[15],
                 (TextView) bindings[16], (TextView) bindings[13], (CountDownTextView) bindings[3], (ConstraintLayout) bindings[2],
                 (TextView) bindings[12], (ImageView) bindings[9], (TextView) bindings[11], (TextView) bindings[10], (ConstraintLayout) bindings[0]);
         // Construction fails here if the binding component is missing, before executeBindings
         // would dereference it for the countdown.
         ensureBindingComponentIsNotNull(app.di6.OnboardingHelper.class);
         // Tags are cleared on the bound views. The root alone then gets "rateLimit" as its plain
         // tag, and setRootTag links the root back to this binding.
         communityContainer.setTag(null);
         communityTextHeader.setTag(null);
         communityTextSubtext.setTag(null);
         communityUsdBadge.setTag(null);
         mboundView1 = (SwipeCardView) bindings[1];
         mboundView1.setTag(null);
         pymContainer.setTag(null);
         rateLimitCardCountdown.setTag(null);
         rateLimitCardCountdownContainer.setTag(null);
         this.root.setTag("rateLimit");
         setRootTag(root);
         // The callbacks exist before invalidateAll, so the first full pass can attach them. Ids 2
         // and 1 are the cases handled in onViewClick.
         mCallback255 = new ClickCallback(this, 2);
         mCallback254 = new ClickCallback(this, 1);
         invalidateAll();
     }
 }
