package com.app.swipe.swiper.view;

import app.swipe.base.NavigationFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SwiperBaseFragment extends NavigationFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.I(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.I());
    }
  }

  @Override
  public void F0(Activity activity) {
    super.F0(activity);
    ContextWrapper componentContext = this.componentContext;
    // A second attach passes only if no wrapper exists yet or the existing wrapper maps back to
    // this activity.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public void G0(Context context) {
    super.G0(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public Context I() {
    // Without a base context and with the flag unset, null is returned and no wrapper is built.
    if (super.I() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater S0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.S0(savedInstanceState);
    // Inflation goes through a clone tied to the context from FragmentComponentManager.c. The inflater returned by the
    // superclass is not modified.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Members are injected only once, on the first attach.
  @Override
  public void injectIfNeeded() {
    // The flag is set before inject runs, so if inject throws, later attaches do not try again.
    if (!injected) {
      injected = true;
      ((SwiperBaseFragmentComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SwiperFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
