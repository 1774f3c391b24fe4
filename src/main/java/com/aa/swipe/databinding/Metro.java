/*
 * Declares an abstract binding for a screen layout. It exposes each view of that layout as a final
 * non-null field, plus two nested bindings, and holds the variables that a subclass binds into
 * those views. A subclass passes the views it has already located through the constructor, which
 * stores each one once. The abstract setters are where a subclass records a new view model. Only
 * the member info view model has a getter here, so the other variables are read only through
 * protected access.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.app.swipe.main.NavMarker;
import com.aa.swipe.distance.interrupter.view.DistanceToastView;
import com.aa.swipe.nav.NavViewModel;
import com.aa.swipe.realtime.RtnToastView;
import com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel;
import com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel;
import com.aa.swipe.ui.GenericTooltip;
import com.aa.swipe.user.MemberSummaryItem;

public abstract class Metro extends ViewDataBinding {
   @NonNull
   public final ComposeView activitySnackbarHostCompose;
   @NonNull
   public final LinearLayout bottomNavBar;
   @NonNull
   public final ImageView bubble;
   @NonNull
   public final FrameLayout container;
   @NonNull
   public final ConstraintLayout content;
   @NonNull
   public final DistanceToastView distanceToastLayout;
   @NonNull
   public final Guideline guideline75;
   @NonNull
   public final FrameLayout navContextualCenterMenu;
   @NonNull
   public final View navDivider;
   @NonNull
   public final RtnToastView rtnToastLayout;
   @NonNull
   public final TextView selfieBannerDescription;
   @NonNull
   public final ImageView selfieBannerIcon;
   @NonNull
   public final TextView selfieBannerTitle;
   @NonNull
   public final ConstraintLayout selfieVerificationBanner;
   /**
    * Held as a binding rather than a view, so its own views and variables are reached through this
    * object rather than as direct fields of this class.
    */
   @NonNull
   public final StreaksRewardsToastBinding streaksRewardsToast;
   @NonNull
   public final StreaksToastBinding streaksToast;
   @NonNull
   public final GenericTooltip tooltip;
   @NonNull
   public final LinearLayout topContextualLeftMenu;
   @NonNull
   public final LinearLayout topEndNavBar;
   @NonNull
   public final ConstraintLayout topNavBar;
   @NonNull
   public final ConstraintLayout whoLikedYouToolTipContainer;
   /**
    * Binding variables, protected so a subclass can read them when it evaluates its expressions.
    * Each is null until set. mInteractor has no setter in this class, unlike the four with
    * abstract setters below.
    */
   protected MemberSummaryItem mMemberInfoViewModel;
   protected StreaksToastsViewModel mStreaksViewModel;
   protected NavViewModel mNavViewModel;
   protected SelfieVerificationStatusViewModel mSelfieVerificationViewModel;
   protected NavMarker mInteractor;

   /**
    * localFieldCount is passed unchanged to the base class and tells it how many observable fields
    * this binding tracks. Every view argument is stored as given, so callers must supply non-null
    * views to keep the NonNull promises on the fields.
    */
   public Metro(Object component, View rootView, int localFieldCount, ComposeView activitySnackbarHostCompose, LinearLayout bottomNavBar, ImageView bubble, FrameLayout container, ConstraintLayout content, DistanceToastView distanceToastLayout, Guideline guideline75, FrameLayout navContextualCenterMenu, View navDivider, RtnToastView rtnToastLayout, TextView selfieBannerDescription, ImageView selfieBannerIcon, TextView selfieBannerTitle, ConstraintLayout selfieVerificationBanner, StreaksRewardsToastBinding streaksRewardsToast, StreaksToastBinding streaksToast, GenericTooltip tooltip, LinearLayout topContextualLeftMenu, LinearLayout topEndNavBar, ConstraintLayout topNavBar, ConstraintLayout whoLikedYouToolTipContainer) {
      super(component, rootView, localFieldCount);
      this.activitySnackbarHostCompose = activitySnackbarHostCompose;
      this.bottomNavBar = bottomNavBar;
      this.bubble = bubble;
      this.container = container;
      this.content = content;
      this.distanceToastLayout = distanceToastLayout;
      this.guideline75 = guideline75;
      this.navContextualCenterMenu = navContextualCenterMenu;
      this.navDivider = navDivider;
      this.rtnToastLayout = rtnToastLayout;
      this.selfieBannerDescription = selfieBannerDescription;
      this.selfieBannerIcon = selfieBannerIcon;
      this.selfieBannerTitle = selfieBannerTitle;
      this.selfieVerificationBanner = selfieVerificationBanner;
      this.streaksRewardsToast = streaksRewardsToast;
      this.streaksToast = streaksToast;
      this.tooltip = tooltip;
      this.topContextualLeftMenu = topContextualLeftMenu;
      this.topEndNavBar = topEndNavBar;
      this.topNavBar = topNavBar;
      this.whoLikedYouToolTipContainer = whoLikedYouToolTipContainer;
   }

   /**
    * Returns whatever the subclass's setter last stored, or null before any call to
    * setMemberInfoViewModel.
    */
   public MemberSummaryItem getMemberInfoViewModel() {
      return this.mMemberInfoViewModel;
   }

   /**
    * Implemented by a subclass. Compare setViewModel in the settings binding below, which stores
    * the value, sets a dirty bit and requests a rebind.
    */
   public abstract void setMemberInfoViewModel(MemberSummaryItem memberInfoViewModel);

   public abstract void setNavViewModel(NavViewModel navViewModel);

   public abstract void setSelfieVerificationViewModel(SelfieVerificationStatusViewModel selfieVerificationViewModel);

   public abstract void setStreaksViewModel(StreaksToastsViewModel streaksViewModel);
}
