/*
 * Declares the views of a section with a layout and two texts, plus two view-model slots, one for
 * settings and one for profile filters. Both setters are abstract, so binding those models to the
 * views is left to a subclass.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.profile.filters.viewmodel.ProfileFiltersViewModel;
import com.aa.swipe.settings2.vm.SettingsViewModel;

public abstract class ShowMeSectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final TextView showMeSectionDescription;

  @NonNull
  public final TextView showMeSectionValue;

  /**
   * Both view-model fields stay null until the abstract setters are called, and this class never
   * reads them.
   */
  protected SettingsViewModel mViewModel;

  protected ProfileFiltersViewModel mShowProfileFiltersViewModel;

  public ShowMeSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout sectionLayout, TextView showMeSectionDescription, TextView showMeSectionValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionLayout = sectionLayout;
    this.showMeSectionDescription = showMeSectionDescription;
    this.showMeSectionValue = showMeSectionValue;
  }

  public abstract void setViewModel(SettingsViewModel viewModel);

  public abstract void setShowProfileFiltersViewModel(
      ProfileFiltersViewModel showProfileFiltersViewModel);
}
