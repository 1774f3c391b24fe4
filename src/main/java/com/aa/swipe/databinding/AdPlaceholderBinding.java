/*
 * Holds the ad container frame and its video controls view for the ad placeholder layout, and
 * inflates that layout into a concrete binding whose fields callers use once inflate returns.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.ads.view.VideoControlsView;

public abstract class AdPlaceholderBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout adPlaceholder;

  @NonNull
  public final VideoControlsView adVideoControls;

  public AdPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adPlaceholder, VideoControlsView adVideoControls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adPlaceholder = adPlaceholder;
    this.adVideoControls = adVideoControls;
  }

  @NonNull
  public static AdPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so both overloads inflate in the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is passed only so the inflater can build layout params from the parent;
    // attachToRoot is false here, and the view is added below only when attaching was asked for
    // and a root exists.
    View view = inflater.inflate(R.layout.ad_placeholder, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new AdPlaceholderBindingImpl(component, view);
  }
}
