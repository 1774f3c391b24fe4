/*
 * Exposes the preferences image view and a SwiperViewModel variable for the nav_item_preferences
 * layout. The static inflate methods build the binding without a parent view.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

public abstract class NavItemPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView navItemPreferences;

  /**
   * Stored by the setter that concrete subclasses must implement.
   */
  protected SwiperViewModel mViewmodel;

  public NavItemPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView navItemPreferences) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navItemPreferences = navItemPreferences;
  }

  public abstract void setViewmodel(SwiperViewModel viewmodel);

  @NonNull
  public static NavItemPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app's default DataBindingComponent, so callers need only an inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavItemPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no layout parent until
    // the caller adds it.
    return (NavItemPreferencesBinding) inflateInternal(inflater, R.layout.nav_item_preferences, null, false, component);
  }
}
