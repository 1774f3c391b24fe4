/*
 * Abstract base for a people-missed screen binding. Its constructor receives the screen's views
 * and keeps them in public final fields: a close icon, a heart icon, a recycler and its container,
 * two text views, a countdown text view and a toast view. The PeopleMissedViewModel lives in a
 * protected field, and each subclass must implement its setter.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.realtime.RtnToastView;
import com.aa.swipe.ui.countdowntextview.CountDownTextView;
import com.aa.swipe.upwardslowdown.peoplemissed.viewmodel.PeopleMissedViewModel;

public abstract class PeopleMissedBinding extends androidx.databinding.ViewDataBinding {
  public PeopleMissedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pymCloseX, ImageView pymHeartIcon, RecyclerView pymRecycler,
      FrameLayout pymRecyclerContainer, TextView pymSubtext, TextView pymText,
      CountDownTextView rateLimitCardCountdown, RtnToastView rtnToastLayout) {
    // _localFieldCount is passed on so the base knows how many observed fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.pymCloseX = pymCloseX;
    this.pymHeartIcon = pymHeartIcon;
    this.pymRecycler = pymRecycler;
    this.pymRecyclerContainer = pymRecyclerContainer;
    this.pymSubtext = pymSubtext;
    this.pymText = pymText;
    this.rateLimitCardCountdown = rateLimitCardCountdown;
    this.rtnToastLayout = rtnToastLayout;
  }

  @NonNull
  public final ImageView pymCloseX;

  @NonNull
  public final ImageView pymHeartIcon;

  @NonNull
  public final RecyclerView pymRecycler;

  @NonNull
  public final FrameLayout pymRecyclerContainer;

  @NonNull
  public final TextView pymSubtext;

  @NonNull
  public final TextView pymText;

  @NonNull
  public final CountDownTextView rateLimitCardCountdown;

  @NonNull
  public final RtnToastView rtnToastLayout;

  /**
   * Stays null unless a subclass setter stores a model.
   */
  protected PeopleMissedViewModel mViewModel;

  public abstract void setViewModel(PeopleMissedViewModel viewModel);
}
