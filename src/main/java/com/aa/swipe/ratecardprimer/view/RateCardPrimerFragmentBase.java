/*
 * Sets up Hilt injection for RateCardPrimerFragment over BaseFragment. The overrides taking an
 * Activity and a Context each call the superclass, build a component context wrapper if none
 * exists yet, then call inject(). I() hands out that wrapper. S0 clones the inflater around a
 * fresh wrapper, so views inflated through it see the fragment's component. inject() reaches the
 * component by casting this fragment to GeneratedComponentManagerHolder.
 */
package com.aa.swipe.ratecardprimer.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RateCardPrimerFragmentBase extends BaseFragment {
  /**
   * Read once, from the same base context as the wrapper, in ensureComponentContext(). It decides
   * what I() does when super.I() is null.
   */
  private boolean disableGetContextFix;

  /**
   * Null until first needed, then kept for the fragment's life. Later changes to super.I() do not
   * rebuild it.
   */
  private ContextWrapper componentContext;

  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Runs only while componentContext is null, so the wrapper and flag come from the first base
      // context seen.
      componentContext = FragmentComponentManager.createContextWrapper(super.I(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.I());
    }
  }

  @Override
  public void F0(Activity activity) {
    super.F0(activity);
    ContextWrapper contextWrapper = componentContext;
    // Passes when no wrapper exists yet, or when the wrapper traces back to the same Activity. A
    // later call with a different Activity fails the state check with the quoted message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public void G0(Context context) {
    super.G0(context);
    ensureComponentContext();
    inject();
  }

  // Returns null while detached, unless the get-context fix is disabled
  @Override
  public Context I() {
    if (super.I() == null && !disableGetContextFix) {
      return null;
    }
    // Reached when super.I() is non-null or the flag is set; the wrapper is built here if neither
    // override has run yet.
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater S0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.S0(savedInstanceState);
    // A new wrapper is made around the inflater on each call; componentContext is not reused here.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set before the cast and component call, so both overrides can call inject() but injection
      // happens once.
      injected = true;
      ((RateCardPrimerInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectRateCardPrimerFragment((RateCardPrimerFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
