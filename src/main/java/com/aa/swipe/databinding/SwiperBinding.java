/*
 * Declares the binding type for the nav_item_swiper layout, with a reference to the navSwipe image
 * and labelsEnabled and navViewModel variables whose setters subclasses implement; the inflate
 * helpers build it through ViewDataBinding.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.nav.NavViewModel;

public abstract class SwiperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView navSwipe;

  /**
   * These stay false and null until a subclass setter stores a value; the getters only return the
   * fields.
   */
  protected boolean mLabelsEnabled;

  protected NavViewModel mNavViewModel;

  public SwiperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView navSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navSwipe = navSwipe;
  }

  @NonNull
  public static SwiperBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to inflateWithComponent with DataBindingUtil's default component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwiperBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // 2131558701 is the layout resource of this binding
    return (SwiperBinding) ViewDataBinding.inflateInternal(inflater, com.aa.swipe.R.layout.nav_item_swiper, root, attachToRoot, component);
  }

  public abstract void setLabelsEnabled(boolean labelsEnabled);

  public boolean getLabelsEnabled() {
    return mLabelsEnabled;
  }

  public abstract void setNavViewModel(NavViewModel navViewModel);

  public NavViewModel getNavViewModel() {
    return mNavViewModel;
  }
}
