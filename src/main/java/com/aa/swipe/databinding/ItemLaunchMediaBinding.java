package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.auth.model.launchmedia.LaunchImage;

/**
 * Binding of item_launch_media: one page of the launch screen's image pager. The root is the
 * image view; LaunchImageBinding loads the image's URL into it.
 */
public abstract class ItemLaunchMediaBinding extends ViewDataBinding {
  @Nullable
  protected LaunchImage mLaunchImage;

  public ItemLaunchMediaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImage(@Nullable LaunchImage image);

  @Nullable
  public LaunchImage getImage() {
    return mLaunchImage;
  }
}
