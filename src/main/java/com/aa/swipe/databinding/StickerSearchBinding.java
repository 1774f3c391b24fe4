/*
 * Holds the views of a sticker search screen, among them a search field, a cancel icon and cancel
 * text, a progress bar, a sticker list and an add-to-profile button. It also holds a
 * StickerSearchViewModel variable whose setter a concrete subclass implements.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.sticker.search.viewmodel.StickerSearchViewModel;

public abstract class StickerSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button addToProfileButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final ImageView searchCancelIcon;

  @NonNull
  public final TextView searchCancelText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView stickerSearchTitle;

  @NonNull
  public final RecyclerView stickersRecyclerView;

  /**
   * A plain View, so view-specific calls on it need a cast.
   */
  @NonNull
  public final View titleDivider;

  /**
   * Starts as null; only subclasses can write it.
   */
  protected StickerSearchViewModel mViewModel;

  /**
   * The constructor stores all eleven views in final fields; _localFieldCount is handed to
   * ViewDataBinding to size its table of observed fields.
   */
  public StickerSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addToProfileButton, ImageView closeButton, ProgressBar progressBar,
      EditText searchBar, ImageView searchCancelIcon, TextView searchCancelText,
      ImageView searchIcon, ConstraintLayout searchLayout, TextView stickerSearchTitle,
      RecyclerView stickersRecyclerView, View titleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToProfileButton = addToProfileButton;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.searchBar = searchBar;
    this.searchCancelIcon = searchCancelIcon;
    this.searchCancelText = searchCancelText;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.stickerSearchTitle = stickerSearchTitle;
    this.stickersRecyclerView = stickersRecyclerView;
    this.titleDivider = titleDivider;
  }

  public abstract void setViewModel(StickerSearchViewModel stickerSearchViewModel);
}
