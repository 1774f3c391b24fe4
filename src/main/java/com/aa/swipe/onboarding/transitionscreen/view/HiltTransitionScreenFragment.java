package com.aa.swipe.onboarding.transitionscreen.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltTransitionScreenFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  @Override
  public void F0(Activity activity) {
    super.F0(activity);
    ContextWrapper contextWrapper = componentContext;
    // A wrapper from an earlier F0 must resolve to the same activity, or the state check fails.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // Null only when the base context is null and the fix is active; otherwise the cached wrapper
    // is returned.
    if (super.I() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // Calls super.I() rather than I(), which would re-enter this method and recurse.
      componentContext = FragmentComponentManager.createContextWrapper(super.I(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.I());
    }
  }

  @Override
  public LayoutInflater S0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.S0(savedInstanceState);
    // Cloned, so the inflater from super.S0 keeps its own context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void injectIfNeeded() {
    // This is a known unsoundness in the cast from Object to GeneratedComponent.
    if (!injected) {
      // Set before injecting, so a throwing inject is not retried.
      injected = true;
      ((TransitionScreenFragmentInjector) ((GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((TransitionScreenFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
