/*
 * Base for the user bio card: it holds the section icons, the gender identity label layout and the
 * reaction drawer, all resolved and passed in by a subclass. It also declares three variables: the
 * reaction drawer model, the swiper model and the bio item. Their setters are abstract and the
 * protected fields have no getters here, so how and when they are stored is up to the concrete
 * binding.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.fullscreen.BioItem;
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel;
import com.aa.swipe.reactions.component.view.ReactionDrawerView;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.aa.swipe.user.view.LabelFrameLayout;

/**
 * Binding of item_user_bio: the bio card's section icons, the gender identity labels and the
 * reaction drawer. ItemUserBioBinding resolves the views and binds the bio item into them.
 */
public abstract class ItemUserBioBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView aboutMeIcon;

  @NonNull
  public final ImageView educationIcon;

  @NonNull
  public final ImageView faithIcon;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final LabelFrameLayout genderIdentityLayout;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView occupationIcon;

  @NonNull
  public final ReactionDrawerView reactionDrawer;

  /**
   * Stays null unless a subclass setter assigns it; no code in this class writes it.
   */
  @Nullable
  protected ReactionDrawerViewModel mReactionDrawerViewModel;

  @Nullable
  protected SwiperViewModel mSwiperViewModel;

  @Nullable
  protected BioItem mBioItem;

  public ItemUserBioBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aboutMeIcon, ImageView educationIcon, ImageView faithIcon, ImageView genderIcon,
      LabelFrameLayout genderIdentityLayout, ImageView locationIcon, ImageView occupationIcon,
      ReactionDrawerView reactionDrawer) {
    // The views arrive already resolved, so this constructor does no lookups and keeps whatever it
    // is given, null included.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutMeIcon = aboutMeIcon;
    this.educationIcon = educationIcon;
    this.faithIcon = faithIcon;
    this.genderIcon = genderIcon;
    this.genderIdentityLayout = genderIdentityLayout;
    this.locationIcon = locationIcon;
    this.occupationIcon = occupationIcon;
    this.reactionDrawer = reactionDrawer;
  }

  /**
   * Abstract, so whether setting this model stores it or schedules a rebind depends on the
   * concrete binding.
   */
  public abstract void setReactionDrawerViewModel(@Nullable ReactionDrawerViewModel reactionDrawerViewModel);

  public abstract void setSwiperViewModel(@Nullable SwiperViewModel swiperViewModel);

  public abstract void setBioItem(@Nullable BioItem bioItem);
}
