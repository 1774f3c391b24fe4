package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_pym_profile: one card of the people-you-missed list (photo, sticker, name and
 * age lines). ItemPymProfileBinding2 resolves the views; PeopleMissedAdapter fills them.
 */
public abstract class ItemPymProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstLine;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final TextView secondLine;

  @NonNull
  public final ImageView stickerImage;

  public ItemPymProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstLine, AppCompatImageView profileImage, TextView secondLine, ImageView stickerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLine = firstLine;
    this.profileImage = profileImage;
    this.secondLine = secondLine;
    this.stickerImage = stickerImage;
  }
}
