/*
 * Holds the sign-in screen's views, among them the sign-in buttons, a progress indicator and an
 * opacity overlay, along with a SignInViewModel variable. Static inflate methods build a binding
 * for the scene_signin_end layout. The three-argument form delegates to the deprecated
 * four-argument form with the default binding component, and that form hands the layout to
 * ViewDataBinding.inflateInternal.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.auth.viewmodel.SignInViewModel;

public abstract class SignInBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final ImageView byMatchGroupLogo;

  @NonNull
  public final ImageView clearCache;

  @NonNull
  public final ImageView environmentOverride;

  @NonNull
  public final ImageView featureFlagCta;

  @NonNull
  public final Button googleSigninButton;

  @NonNull
  public final TextView needHelp;

  @NonNull
  public final FrameLayout opacityOverlay;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final Button smsLoginButton;

  @NonNull
  public final Button smsRegButton;

  @NonNull
  public final TextView terms;

  /**
   * Protected and initially null; a subclass stores the model through its setSignInViewModel.
   */
  protected SignInViewModel mSignInViewModel;

  /**
   * Each view is stored in a final field exactly as passed, in constructor order.
   */
  public SignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogo, ConstraintLayout buttonsLayout, ImageView byMatchGroupLogo,
      ImageView clearCache, ImageView environmentOverride, ImageView featureFlagCta,
      Button googleSigninButton, TextView needHelp, FrameLayout opacityOverlay,
      ProgressBar progressIndicator, Button smsLoginButton, Button smsRegButton, TextView terms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.buttonsLayout = buttonsLayout;
    this.byMatchGroupLogo = byMatchGroupLogo;
    this.clearCache = clearCache;
    this.environmentOverride = environmentOverride;
    this.featureFlagCta = featureFlagCta;
    this.googleSigninButton = googleSigninButton;
    this.needHelp = needHelp;
    this.opacityOverlay = opacityOverlay;
    this.progressIndicator = progressIndicator;
    this.smsLoginButton = smsLoginButton;
    this.smsRegButton = smsRegButton;
    this.terms = terms;
  }

  public abstract void setSignInViewModel(SignInViewModel signInViewModel);

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * binding's root view itself, as with LayoutInflater.
   */
  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Any component given here, including the default from the three-argument form, is handed on
    // to inflateInternal.
    return ViewDataBinding.<SignInBinding>inflateInternal(inflater, com.aa.swipe.R.layout.scene_signin_end, root, attachToRoot, component);
  }
}
