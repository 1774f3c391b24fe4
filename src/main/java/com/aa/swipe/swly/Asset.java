package com.aa.swipe.swly;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import component.ComponentProviders;
import component.GeneratedComponentHolder;
import component.StateChecks;
import componentmanager.ContextWrapperHelper;
import contextfix.ContextFixHelper;
import app.swipe.base.NavigationFragment;

public abstract class Asset extends NavigationFragment {
  private boolean injected = false;

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Wraps only once; later attaches keep the first wrapper and the first fix flag.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = ContextWrapperHelper.wrapContext(super.getContext(), this);
      disableGetContextFix = ContextFixHelper.isFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach must come from the same activity. A retained fragment attached to a new
    // activity fails this check.
    StateChecks.checkState(
        componentContext == null || ContextWrapperHelper.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // With no base context this returns null, unless an earlier init set the flag. In that case
    // the cached wrapper is returned even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this fragment see the wrapped context instead of the host's.
    return inflater.cloneInContext(ContextWrapperHelper.wrapInflaterContext(inflater, this));
  }

  @Override
  public void inject() {
    // The flag is set before the call, so a failed injection is never retried.
    if (!injected) {
      injected = true;
      ((PreferencesEffect) ((GeneratedComponentHolder) ComponentProviders.cast(this)).generatedComponent())
          .injectFragment((SeeWhoLikedYouFragment) ComponentProviders.cast(this));
    }
  }

}
