/*
 * Base binding for a selfie verification interstitial screen. It holds the instruction pager, the
 * later text, the verify button and a Compose view used as a page indicator, plus the view model
 * that a subclass stores through setViewModel.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SelfieInterstitialBinding4 extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final androidx.viewpager.widget.ViewPager interstitialInstructionsPager;
  @NonNull
  public final android.widget.TextView later;
  @NonNull
  public final android.widget.Button verifyMe;
  @NonNull
  public final androidx.compose.ui.platform.ComposeView viewPageIndicator;
  protected com.aa.swipe.selfie.interstitial.viewmodel.SelfieVerificationInterstitialViewModel mViewModel;
  /**
   * Each view is stored in a final field exactly as passed, and localFieldCount goes to the base
   * class as its number of observable slots.
   */
  public SelfieInterstitialBinding4(Object bindingComponent, View root, int localFieldCount,
      androidx.viewpager.widget.ViewPager interstitialInstructionsPager,
      android.widget.TextView later, android.widget.Button verifyMe,
      androidx.compose.ui.platform.ComposeView viewPageIndicator) {
    super(bindingComponent, root, localFieldCount);
this.interstitialInstructionsPager = interstitialInstructionsPager;
this.later = later;
this.verifyMe = verifyMe;
this.viewPageIndicator = viewPageIndicator;
  }
  public abstract void setViewModel(@Nullable com.aa.swipe.selfie.interstitial.viewmodel.SelfieVerificationInterstitialViewModel viewModel);

}
