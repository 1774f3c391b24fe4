/*
 * Abstract base for the nav_bar layout binding. It keeps two view references, a swipe icon and an
 * active-state image, and three bound values: a NavViewModel, a labels flag and a StateFlow of
 * Boolean. The static inflate methods build the binding from R.layout.nav_bar. Getters return the
 * protected fields, while the setters are left to subclasses.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.nav.NavViewModel;

import kotlinx.coroutines.flow.StateFlow;

public abstract class NavBarBinding2 extends androidx.databinding.ViewDataBinding {
  public NavBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView navSwipe, AppCompatImageView newActive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navSwipe = navSwipe;
    this.newActive = newActive;
  }

  @NonNull
  public final ImageView navSwipe;

  @NonNull
  public final AppCompatImageView newActive;

  protected NavViewModel mNavViewModel;

  /**
   * Primitive, so it reads false until a subclass stores a value.
   */
  protected boolean mLabelsEnabled;

  protected StateFlow<Boolean> mEvveTraHomeState;

  @NonNull
  public static NavBarBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default DataBindingComponent held by DataBindingUtil when the caller passes
    // none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as Object instead of DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static NavBarBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated view is added to root, and the ViewDataBinding
    // result is cast to this type.
    return (NavBarBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.nav_bar, root, attachToRoot, component);
  }

  public abstract void setNavViewModel(NavViewModel navViewModel);

  public NavViewModel getNavViewModel() {
    return mNavViewModel;
  }

  public abstract void setLabelsEnabled(boolean labelsEnabled);

  public boolean getLabelsEnabled() {
    return mLabelsEnabled;
  }

  public abstract void setEvveTraHomeState(StateFlow<Boolean> evveTraHomeState);

  public StateFlow<Boolean> getEvveTraHomeState() {
    return mEvveTraHomeState;
  }
}
