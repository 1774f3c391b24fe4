package com.aa.swipe.connections;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.swipe.base.NavigationFragment;

import rt.g_2;

import ut.c_2;
import ut.d_2;
import ut.e_2;

/**
 * Holds no component manager; injectFragment gets the component from the object e_2.a(this)
 * returns, cast to c_2.
 */
public abstract class HiltConnectionsFragment extends NavigationFragment {
  private boolean disableGetContextFix;

  private ContextWrapper componentContext;

  private boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = g_2.b(super.I(), this);
      disableGetContextFix = nt.a_2.a(super.I());
    }
  }

  @Override
  public void F0(Activity activity) {
    super.F0(activity);
    ContextWrapper componentContext = this.componentContext;
    d_2.d(
        componentContext == null || g_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    initComponentContext();
    injectFragment();
  }

  @Override
  public void G0(Context context) {
    super.G0(context);
    initComponentContext();
    injectFragment();
  }

  @Override
  public Context I() {
    // A null base context yields null unless disableGetContextFix was recorded on an earlier wrap.
    if (super.I() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public void injectFragment() {
    if (!injected) {
      // The flag is set first, so the two attach paths inject only once and a failed injection is
      // not retried.
      injected = true;
      ((ConnectionsInjector ) ((c_2) e_2.a(this)).generatedComponent()).injectConnectionsView((ConnectionsFragment) e_2.a(this));
    }
  }

  @Override
  public LayoutInflater S0(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.S0(savedInstanceState);
    return localInflater.cloneInContext(g_2.c(localInflater, this));
  }
}
