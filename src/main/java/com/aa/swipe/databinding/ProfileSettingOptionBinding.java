/*
 * Abstract base for a single-option binding that exposes one RadioButton and keeps the bound
 * ProfileSettingOption in a protected field for a subclass's setOption to fill.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption;

public abstract class ProfileSettingOptionBinding extends androidx.databinding.ViewDataBinding {
  public ProfileSettingOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton singleRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.singleRadioButton = singleRadioButton;
  }

  @NonNull
  public final RadioButton singleRadioButton;

  protected ProfileSettingOption mOption;

  public abstract void setOption(ProfileSettingOption option);
}
