/*
 * Declares the abstract data-binding holder for one profile setting row, exposing a divider view
 * and an arrow image. It keeps three bound variables, the setting and two view models, which a
 * subclass sets through the abstract setters. The two inflate overloads create it from the
 * profile_setting_item layout, the shorter one by passing the default binding component to the
 * longer.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting;
import com.aa.swipe.profile.attributes.viewmodel.ProfileAttributesViewModel;
import com.aa.swipe.profile.setting.viewmodel.ProfileSettingDetailViewModel;

public abstract class ProfileSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView grayArrow;

  protected ProfileSetting mProfileAttribute;

  protected ProfileAttributesViewModel mShowUserAttributesViewModel;

  protected ProfileSettingDetailViewModel mViewModel;

  public ProfileSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView grayArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.grayArrow = grayArrow;
  }

  @NonNull
  public static ProfileSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent(), so rows inflated this way use whatever
    // component is set as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal is generic and its result is cast to this type on return, so a layout
    // producing a different binding type fails with ClassCastException; with attachToRoot true the
    // row is added to root at once.
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile_setting_item, root, attachToRoot, component);
  }

  public abstract void setProfileAttribute(ProfileSetting profileAttribute);

  public abstract void setShowUserAttributesViewModel(
      ProfileAttributesViewModel showUserAttributesViewModel);

  public abstract void setViewModel(ProfileSettingDetailViewModel viewModel);
}
