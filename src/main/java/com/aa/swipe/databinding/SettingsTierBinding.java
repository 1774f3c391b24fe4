/*
 * Declares the view references and variable slots for a settings tier layout and leaves the
 * binding work to a subclass. The constructor receives each view once the subclass has mapped the
 * layout, and stores it in a public final field. The protected fields hold variable values that
 * the subclass's setters store and bind from. Four abstract setters form the variable API that the
 * subclass implements.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.app.swipe.settings.SwipeSettingsMarkerOne;
import com.aa.swipe.settings.ui.AdvancedFiltersUpsellView;
import com.aa.swipe.settings2.vm.SettingsViewModel;
import com.aa.swipe.user.MemberSummaryItem;

public abstract class SettingsTierBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AdvancedFiltersUpsellView advancedFiltersUpsell;

  public final ImageView boostIcon;

  @NonNull
  public final ConstraintLayout boostLayout;

  public final ImageView boostNewIcon;

  public final ConstraintLayout boostNewLayout;

  public final TextView boostsNewTitle;

  @NonNull
  public final TextView boostsTitle;

  @NonNull
  public final Guideline centerVertical;

  @NonNull
  public final Button eliteBtn;

  @NonNull
  public final LinearLayout eliteText;

  @NonNull
  public final Button premiumBtn;

  @NonNull
  public final ConstraintLayout settingsRateCardContainer;

  @NonNull
  public final ConstraintLayout superLike;

  public final ImageView superlikeIcon;

  public final TextView textView4;

  @NonNull
  public final Barrier tierThree;

  @NonNull
  public final Button tierThreeBtn;

  @NonNull
  public final LinearLayout tierThreeText;

  /**
   * Set through the subclass's setters; each may be null, including the Boolean flags.
   */
  protected SwipeSettingsMarkerOne mInteractor;

  protected MemberSummaryItem mMemberInfoViewModel;

  protected SettingsViewModel mSettingsViewModel;

  protected Boolean mShowAdvancedFiltersUpsellDivider;

  protected Boolean mUserVisibility;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass will
   * register. The views are stored as given, with no null checks.
   */
  public SettingsTierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvancedFiltersUpsellView advancedFiltersUpsell, ImageView boostIcon,
      ConstraintLayout boostLayout, ImageView boostNewIcon, ConstraintLayout boostNewLayout,
      TextView boostsNewTitle, TextView boostsTitle, Guideline centerVertical, Button eliteBtn,
      LinearLayout eliteText, Button premiumBtn, ConstraintLayout settingsRateCardContainer,
      ConstraintLayout superLike, ImageView superlikeIcon, TextView textView4, Barrier tierThree,
      Button tierThreeBtn, LinearLayout tierThreeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedFiltersUpsell = advancedFiltersUpsell;
    this.boostIcon = boostIcon;
    this.boostLayout = boostLayout;
    this.boostNewIcon = boostNewIcon;
    this.boostNewLayout = boostNewLayout;
    this.boostsNewTitle = boostsNewTitle;
    this.boostsTitle = boostsTitle;
    this.centerVertical = centerVertical;
    this.eliteBtn = eliteBtn;
    this.eliteText = eliteText;
    this.premiumBtn = premiumBtn;
    this.settingsRateCardContainer = settingsRateCardContainer;
    this.superLike = superLike;
    this.superlikeIcon = superlikeIcon;
    this.textView4 = textView4;
    this.tierThree = tierThree;
    this.tierThreeBtn = tierThreeBtn;
    this.tierThreeText = tierThreeText;
  }

  public abstract void setMemberInfoViewModel(@Nullable MemberSummaryItem memberInfoViewModel);

  public abstract void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel);

  /**
   * The Boolean variables are boxed, so null is a third state beside true and false that
   * implementations have to handle.
   */
  public abstract void setShowAdvancedFiltersUpsellDivider(
      @Nullable Boolean showAdvancedFiltersUpsellDivider);

  public abstract void setUserVisibility(@Nullable Boolean userVisibility);
}
