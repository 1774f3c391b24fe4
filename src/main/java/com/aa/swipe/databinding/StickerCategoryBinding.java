/*
 * Holds the title text view of a sticker category layout and a category variable whose setter is
 * left abstract for a subclass to implement.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aa.swipe.network.domains.profile.model.sticker.StickerCategory;

public abstract class StickerCategoryBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView categoryTitle;

  /**
   * Starts as null; nothing in this class assigns it.
   */
  protected StickerCategory mCategory;

  public StickerCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTitle = categoryTitle;
  }

  public abstract void setCategory(StickerCategory category);
}
