/*
 * Base type for a data-bound option item exposing a CardView, an EmojiTextView and a TextView; the
 * static inflate methods build it through ViewDataBinding.inflateInternal, optionally attached to
 * a parent.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.widget.EmojiTextView;

public abstract class ItemOptionBinding extends ViewDataBinding {
  @NonNull
  public final CardView itemOptionCard;

  @NonNull
  public final EmojiTextView itemOptionEmoji;

  @NonNull
  public final TextView itemOptionEmojiName;

  public ItemOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView itemOptionCard, EmojiTextView itemOptionEmoji, TextView itemOptionEmojiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOptionCard = itemOptionCard;
    this.itemOptionEmoji = itemOptionEmoji;
    this.itemOptionEmojiName = itemOptionEmojiName;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged and adds the library's default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When root is non-null, its layout params apply to the inflated view; with attachToRoot true
    // the view is also added to root, as with LayoutInflater.inflate.
    return (ItemOptionBinding) ViewDataBinding.inflateInternal(inflater, 2131558601, root,
        attachToRoot, component);
  }
}
