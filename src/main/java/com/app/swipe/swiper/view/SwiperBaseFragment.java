package com.app.swipe.swiper.view;

import app.swipe.base.NavigationFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import nt.a_2;
import rt.g_2;

import ut.c_2;
import ut.d_2;
import ut.e_2;

public abstract class SwiperBaseFragment extends NavigationFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = g_2.b(super.I(), this);
      disableGetContextFix = a_2.a(super.I());
    }
  }

  @Override
  public void F0(Activity activity) {
    super.F0(activity);
    ContextWrapper componentContext = this.componentContext;
    // A second attach passes only if no wrapper exists yet or the existing wrapper maps back to
    // this activity.
    d_2.d(componentContext == null
        || g_2.d(componentContext) == activity,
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
    // Inflation goes through a clone tied to the context from g_2.c. The inflater returned by the
    // superclass is not modified.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  // Members are injected only once, on the first attach.
  @Override
  public void injectIfNeeded() {
    // The flag is set before inject runs, so if inject throws, later attaches do not try again.
    if (!injected) {
      injected = true;
      ((SwiperBaseFragmentComponent) ((c_2) e_2.a(this)).generatedComponent()).inject((SwiperFragment) e_2.a(this));
    }
  }
}
