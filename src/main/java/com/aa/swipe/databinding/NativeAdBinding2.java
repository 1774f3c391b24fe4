/*
 * Holds the views of a native ad layout, namely a media view, a native ad view and a background
 * image, and inflates that layout. The one-argument inflate supplies the default binding component
 * to the deprecated overload. That overload inflates the layout resource with no parent and
 * without attaching, then casts the result to this type.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdBinding2 extends ViewDataBinding {
  @NonNull
  public final MediaView adMediaView;

  @NonNull
  public final NativeAdView adNativeAdView;

  @NonNull
  public final AppCompatImageView backgroundBlurImage;

  public NativeAdBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MediaView adMediaView, NativeAdView adNativeAdView, AppCompatImageView backgroundBlurImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adMediaView = adMediaView;
    this.adNativeAdView = adNativeAdView;
    this.backgroundBlurImage = backgroundBlurImage;
  }

  @NonNull
  public static NativeAdBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Whatever component DataBindingUtil currently has as default is used, which may be null if
    // none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NativeAdBinding2 inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    return ((NativeAdBinding2)ViewDataBinding.inflateInternal(inflater, 2131558760, null, false, bindingComponent));
  }
}
