/*
 * Holds a content FrameLayout and a loading LinearLayout as final fields for a CreateUserViewModel
 * screen; a concrete subclass implements setViewModel and the actual binding.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.createuser.viewmodel.CreateUserViewModel;

public abstract class CreateUserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentPanel;

  @NonNull
  public final LinearLayout onboardingLoading;

  /**
   * Protected so the subclass's setViewModel can store the instance; it is null until then.
   */
  protected CreateUserViewModel mViewModel;

  public CreateUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentPanel, LinearLayout onboardingLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentPanel = contentPanel;
    this.onboardingLoading = onboardingLoading;
  }

  public abstract void setViewModel(CreateUserViewModel viewModel);
}
