package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

/**
 * Abstract binding for one photo slot of the edit profile grid. Its generated subclass is
 * EditUserPhotosBindingImpl, which passes the views in this constructor's order.
 */
public abstract class EditUserPhotosBindingBase extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final View nativePhoto;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ProgressBar uploadInProgress;

  /** 1-based slot number; the subclass turns it into an index. */
  protected int mDisplayOrder;

  protected com.aa.swipe.editprofile.photos.viewmodel.EditPhotosViewModel mEditUserPhotoViewModel;

  public EditUserPhotosBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, View nativePhoto, ImageView overlay, ImageView photo,
      ProgressBar uploadInProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.nativePhoto = nativePhoto;
    this.overlay = overlay;
    this.photo = photo;
    this.uploadInProgress = uploadInProgress;
  }

  public abstract void setDisplayOrder(int displayOrder);

  public abstract void setViewModel(
      com.aa.swipe.editprofile.photos.viewmodel.EditPhotosViewModel viewModel);
}
