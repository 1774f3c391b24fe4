/*
 * Abstract binding for a layout of twelve views, mostly text and image views, bound to one
 * interstitial view model. A subclass locates the views, and the constructor stores each view in a
 * final field. The view model arrives later through the abstract setViewModel.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.selfie.interstitial.viewmodel.SelfieVerificationInterstitialViewModel;

public abstract class SelfieInterstitialBinding5 extends ViewDataBinding {
   @NonNull
   public final TextView description;
   /**
    * Fields whose names begin with getVerified are view references, not accessor methods, despite
    * the get prefix.
    */
   @NonNull
   public final ImageView getVerifiedBadgeIcon;
   @NonNull
   public final ImageView getVerifiedCheck;
   @NonNull
   public final TextView getVerifiedCheckDescription;
   @NonNull
   public final TextView getVerifiedCheckTitle;
   @NonNull
   public final TextView getVerifiedLockDescription;
   @NonNull
   public final ImageView getVerifiedLockIcon;
   @NonNull
   public final TextView getVerifiedLockTitle;
   @NonNull
   public final TextView getVerifiedSelfieDescription;
   @NonNull
   public final ImageView getVerifiedSelfieIcon;
   @NonNull
   public final TextView getVerifiedSelfieTitle;
   /**
    * title is a LinearLayout, not a TextView, so text cannot be set on it directly; any text lives
    * in its child views.
    */
   @NonNull
   public final LinearLayout title;
   /**
    * Null until a subclass's setViewModel stores a value; readable only through protected access.
    */
   protected SelfieVerificationInterstitialViewModel mViewModel;

   /**
    * Stores each view argument as given, and the argument order must match the field order that a
    * subclass passes.
    */
   public SelfieInterstitialBinding5(Object component, View rootView, int localFieldCount, TextView description, ImageView getVerifiedBadgeIcon, ImageView getVerifiedCheck, TextView getVerifiedCheckDescription, TextView getVerifiedCheckTitle, TextView getVerifiedLockDescription, ImageView getVerifiedLockIcon, TextView getVerifiedLockTitle, TextView getVerifiedSelfieDescription, ImageView getVerifiedSelfieIcon, TextView getVerifiedSelfieTitle, LinearLayout title) {
      super(component, rootView, localFieldCount);
      this.description = description;
      this.getVerifiedBadgeIcon = getVerifiedBadgeIcon;
      this.getVerifiedCheck = getVerifiedCheck;
      this.getVerifiedCheckDescription = getVerifiedCheckDescription;
      this.getVerifiedCheckTitle = getVerifiedCheckTitle;
      this.getVerifiedLockDescription = getVerifiedLockDescription;
      this.getVerifiedLockIcon = getVerifiedLockIcon;
      this.getVerifiedLockTitle = getVerifiedLockTitle;
      this.getVerifiedSelfieDescription = getVerifiedSelfieDescription;
      this.getVerifiedSelfieIcon = getVerifiedSelfieIcon;
      this.getVerifiedSelfieTitle = getVerifiedSelfieTitle;
      this.title = title;
   }

   public abstract void setViewModel(SelfieVerificationInterstitialViewModel viewModel);
}
