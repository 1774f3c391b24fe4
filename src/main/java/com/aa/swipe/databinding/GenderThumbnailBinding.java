/*
 * Abstract binding for a gender thumbnail layout with three nullable variables, gender, showBorder
 * and thumbnail, whose setters a concrete binding supplies. Both inflate overloads build it from
 * one fixed layout and cast the result.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.network.domains.profile.model.Gender;

public abstract class GenderThumbnailBinding extends ViewDataBinding {
  protected Gender mGender;

  protected Boolean mShowBorder;

  protected String mThumbnail;

  public GenderThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setGender(@Nullable Gender gender);

  public abstract void setShowBorder(@Nullable Boolean showBorder);

  public abstract void setThumbnail(@Nullable String thumbnail);

  @Nullable
  public Gender getGender() {
    return mGender;
  }

  @Nullable
  public Boolean getShowBorder() {
    return mShowBorder;
  }

  @Nullable
  public String getThumbnail() {
    return mThumbnail;
  }

  @NonNull
  public static GenderThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null, on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GenderThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if the layout yields a binding of another type.
    return (GenderThumbnailBinding) ViewDataBinding.inflateInternal(inflater, 2131558786, root, attachToRoot, component);
  }
}
