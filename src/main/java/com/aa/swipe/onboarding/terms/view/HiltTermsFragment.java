package com.aa.swipe.onboarding.terms.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseFragment;

import rt.g_2;

import ut.c_2;
import ut.e_2;

public abstract class HiltTermsFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  @Override
  public void F0(Activity activity) {
    super.F0(activity);
    ContextWrapper contextWrapper = componentContext;
    // The cached componentContext outlives a detach, so attaching again to another activity fails
    // here.
    ut.d_2.d(contextWrapper == null || g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public void G0(Context context) {
    super.G0(context);
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public Context I() {
    // Without a base context this returns null, unless disableGetContextFix was set on first init.
    if (super.I() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  private void initComponentContext() {
    // Only the first call builds the wrapper and reads the flag; both are kept afterwards.
    if (componentContext == null) {
      componentContext = g_2.b(super.I(), this);
      disableGetContextFix = nt.a_2.a(super.I());
    }
  }

  @Override
  public LayoutInflater S0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.S0(savedInstanceState);
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  public void injectIfNeeded() {
    // This is a known unsoundness in the cast from Object to GeneratedComponent.
    if (!injected) {
      // Flag is set before inject runs, so nested calls skip injection.
      injected = true;
      ((TermsFragmentInjector) ((c_2) e_2.a(this)).generatedComponent()).inject((UpdateTermsFragment) e_2.a(this));
    }
  }
}
