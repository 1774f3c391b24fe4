/*
 * Base type for a data-bound layout that holds a BoostTimerView, a ConstraintLayout and a
 * SwiperViewModel variable. Concrete subclasses apply the variable through setViewmodel, and
 * instances come from the static inflate methods, which delegate to
 * ViewDataBinding.inflateInternal.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.boost.ui.timer.BoostTimerView;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

public abstract class BoostTimerBinding extends ViewDataBinding {
  @NonNull
  public final BoostTimerView boostActive;

  @NonNull
  public final ConstraintLayout contextualBoost;

  /**
   * Kept for subclasses: setViewmodel is abstract, so the subclass decides how this model reaches
   * the two views.
   */
  protected SwiperViewModel mViewmodel;

  public BoostTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoostTimerView boostActive, ConstraintLayout contextualBoost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boostActive = boostActive;
    this.contextualBoost = contextualBoost;
  }

  public abstract void setViewmodel(SwiperViewModel viewmodel);

  @NonNull
  public static BoostTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the library's default binding component, which is null unless one was registered
    // globally.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BoostTimerBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the inflated root is detached and its layout
    // params are not resolved against any parent, so the caller must add it to a hierarchy.
    return (BoostTimerBinding) ViewDataBinding.inflateInternal(inflater, 2131558488, null, false,
        component);
  }
}
