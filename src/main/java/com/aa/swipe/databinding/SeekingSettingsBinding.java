/*
 * Holds final references to the views of a seeking settings layout, from age and distance sliders
 * to gender radio buttons and a seeking switch, and inflates that layout through the data binding
 * library. A settings view model, a search mode and a show-toggle flag are kept as protected
 * fields; subclasses implement the two abstract setters, and getSearchType reads back the stored
 * mode. The three-argument inflate uses the library's default binding component and forwards to
 * the four-argument one.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.aa.swipe.swiper.toggle.model.SearchMode;
import com.xw.repo.BubbleSeekBar;

import io.apptik.widget.MultiSlider;

public abstract class SeekingSettingsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView ageLabel;

  @NonNull
  public final MultiSlider ageRangeSlider;

  @NonNull
  public final RadioButton both;

  @NonNull
  public final TextView desiredDistance;

  @NonNull
  public final TextView distanceBottomTxt;

  @NonNull
  public final LinearLayout distanceContainer;

  @NonNull
  public final BubbleSeekBar distanceSeekBar;

  @NonNull
  public final View dividerDistance;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final RadioGroup genderSeekRadioGroup;

  @NonNull
  public final ConstraintLayout genderSeekRoot;

  @NonNull
  public final TextView genderSeekTitle;

  @NonNull
  public final RadioButton men;

  @NonNull
  public final View oldSeekingHeader;

  @NonNull
  public final TextView oldSeekingTitle;

  @NonNull
  public final TextView rangeSelection;

  @NonNull
  public final TextView seekingDescription;

  @NonNull
  public final SwitchCompat seekingEnabledSwitch;

  @NonNull
  public final ImageView seekingIcon;

  @NonNull
  public final TextView seekingLabel;

  @NonNull
  public final ConstraintLayout seekingTitleRoot;

  @NonNull
  public final TextView sensitiveDataDisclosure;

  @NonNull
  public final RadioButton women;

  /**
   * Protected so subclass binding code can read it; no setter for it is declared in this class and
   * nothing here assigns it.
   */
  protected com.aa.swipe.settings2.vm.SettingsViewModel mViewModel;

  /**
   * Null until assigned; getSearchType returns it as it stands.
   */
  protected SearchMode mSearchType;

  /**
   * A boxed Boolean, so besides true and false it can be null, which is its value until a subclass
   * stores one.
   */
  protected Boolean mShowToggle;

  public SeekingSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageLabel, MultiSlider ageRangeSlider, RadioButton both, TextView desiredDistance,
      TextView distanceBottomTxt, LinearLayout distanceContainer, BubbleSeekBar distanceSeekBar,
      View dividerDistance, View dividerThree, View dividerTwo, RadioGroup genderSeekRadioGroup,
      ConstraintLayout genderSeekRoot, TextView genderSeekTitle, RadioButton men,
      View oldSeekingHeader, TextView oldSeekingTitle, TextView rangeSelection,
      TextView seekingDescription, SwitchCompat seekingEnabledSwitch, ImageView seekingIcon,
      TextView seekingLabel, ConstraintLayout seekingTitleRoot, TextView sensitiveDataDisclosure,
      RadioButton women) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageLabel = ageLabel;
    this.ageRangeSlider = ageRangeSlider;
    this.both = both;
    this.desiredDistance = desiredDistance;
    this.distanceBottomTxt = distanceBottomTxt;
    this.distanceContainer = distanceContainer;
    this.distanceSeekBar = distanceSeekBar;
    this.dividerDistance = dividerDistance;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.genderSeekRadioGroup = genderSeekRadioGroup;
    this.genderSeekRoot = genderSeekRoot;
    this.genderSeekTitle = genderSeekTitle;
    this.men = men;
    this.oldSeekingHeader = oldSeekingHeader;
    this.oldSeekingTitle = oldSeekingTitle;
    this.rangeSelection = rangeSelection;
    this.seekingDescription = seekingDescription;
    this.seekingEnabledSwitch = seekingEnabledSwitch;
    this.seekingIcon = seekingIcon;
    this.seekingLabel = seekingLabel;
    this.seekingTitleRoot = seekingTitleRoot;
    this.sensitiveDataDisclosure = sensitiveDataDisclosure;
    this.women = women;
  }

  public abstract void setSearchType(SearchMode searchType);

  /**
   * Returns the last stored mode without any rebinding, or null if none was stored.
   */
  public SearchMode getSearchType() {
    return mSearchType;
  }

  public abstract void setShowToggle(Boolean showToggle);

  @NonNull
  public static SeekingSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeekingSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot true the inflated
    // view is added to root, otherwise the caller must add it.
    return (SeekingSettingsBinding) inflateInternal(inflater, 2131558772, root, attachToRoot, component);
  }
}
