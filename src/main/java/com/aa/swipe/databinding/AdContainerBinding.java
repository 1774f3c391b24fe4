/*
 * Holds the frame layout of an ad container layout and inflates that layout through the data
 * binding library; the one-argument inflate forwards to the two-argument one with the library's
 * default binding component.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

public abstract class AdContainerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  public AdContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
  }

  @NonNull
  public static AdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdContainerBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned
    // binding's root view to a hierarchy itself.
    return (AdContainerBinding) inflateInternal(inflater, 2131558466, null, false, component);
  }
}
