/*
 * Shows a launch image by passing its URL to the user image loader. setImage stores the
 * LaunchImage and sets bit 1, and invalidateAll sets bit 2. executeBindings reloads whenever
 * either bit is set (mask 3), so calling setImage after the first full bind triggers one reload
 * with the new URL.
 */
package com.aa.swipe.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.auth.model.launchmedia.LaunchImage;
import com.aa.swipe.user.bindingadapters.UserBindingAdapters;

public class LaunchImageBinding extends ItemLaunchMediaBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * This is null because no views are looked up by id; the single slot is the root ImageView.
   */
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ImageView mboundView0;

  private long mDirtyFlags;

  public LaunchImageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LaunchImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mDirtyFlags = -1L;
    // Fails early if the binding component cannot supply UserBindingAdapters, which
    // executeBindings needs for loadImage.
    this.ensureBindingComponentIsNotNull(UserBindingAdapters.class);
    this.mboundView0 = (ImageView)bindings[0];
    this.mboundView0.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 means "full rebind"; it is kept apart from bit 1, which setImage uses.
      this.mDirtyFlags = 2L;
    }
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void setImage(LaunchImage image) {
    this.mLaunchImage = image;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    LaunchImage launchImage = this.mLaunchImage;
    String launchImageUrl = null;
    // Mask 3 covers bit 1 (new image) and bit 2 (invalidateAll). For example, setImage alone gives
    // flags 1, and 1 & 3 is nonzero, so the URL is read.
    if ((dirtyFlags & 3L) != 0L) {
      if(launchImage != null) {
        launchImageUrl = launchImage.getUrl();
      }
    }
    if ((dirtyFlags & 3L) != 0L) {
      // Only the URL argument is supplied, and the other three are null. When there is no image,
      // launchImageUrl is still null and is passed as is.
      this.mBindingComponent.getUserBindingAdapters().loadImage(this.mboundView0, null, launchImageUrl, null, null);
    }
  }
}
