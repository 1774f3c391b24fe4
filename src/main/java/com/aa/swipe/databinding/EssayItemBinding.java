/*
 * Binds an essay row with a bio text, a description and a reaction drawer. The row takes three
 * variables: an essay item, a swiper view model and a reaction drawer view model. Each variable
 * has its own abstract setter for subclasses to implement.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.fullscreen.EssayItem;

import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel;
import com.aa.swipe.reactions.component.view.ReactionDrawerView;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

public abstract class EssayItemBinding extends ViewDataBinding {
  /**
   * The field name starts with a capital letter and is kept as it stands; the matching constructor
   * parameter fills it.
   */
  @NonNull
  public final TextView Bio;

  @NonNull
  public final TextView description;

  @NonNull
  public final ReactionDrawerView reactionDrawer;

  /**
   * Each of these three protected slots is written only through its abstract setter below, one
   * setter per slot.
   */
  protected ReactionDrawerViewModel mReactionDrawerViewModel;

  protected EssayItem mEssayItem;

  protected SwiperViewModel mSwiperViewModel;

  public EssayItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView Bio,
      TextView description, ReactionDrawerView reactionDrawer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Bio = Bio;
    this.description = description;
    this.reactionDrawer = reactionDrawer;
  }

  public abstract void setReactionDrawerViewModel(
      ReactionDrawerViewModel reactionDrawerViewModel);

  public abstract void setEssayItem(EssayItem essayItem);

  public abstract void setSwiperViewModel(SwiperViewModel swiperViewModel);
}
