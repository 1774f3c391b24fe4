/*
 * Base for DimensionsWrapperFragment that hooks Hilt injection into attach. Each attach makes sure
 * one context wrapper bound to this fragment exists, then injects fields once through the
 * component cast to DimensionsFragmentInjector. getContext and the layout inflater supply wrapped
 * contexts. The component manager is built lazily on first use and serves both generatedComponent
 * and injection.
 */
package com.aa.swipe.v3.dimensions.presentation.flow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltDimensionsFragment extends BaseFragment implements GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    boolean hasWrappedContext = wrappedContext != null;
    // Accepts any activity until a wrapper exists. Afterwards the wrapper's activity must be
    // identical to the new one, or IllegalStateException is thrown.
    boolean hasMatchingContext = !hasWrappedContext || FragmentComponentManager.findActivity(wrappedContext) == activity;
    Preconditions.checkState(
        hasMatchingContext,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    boolean hasContext = super.getContext() != null;
    if (hasContext || disableGetContextFix) {
      // Reached with a null base context only when the flag is true. ensureComponentContext sets
      // that flag together with componentContext, so the old wrapper comes back.
      ensureComponentContext();
      return componentContext;
    } else {
      return null;
    }
  }

  // Creates the component context wrapper once and reads whether the getContext fix is disabled.
  private void ensureComponentContext() {
    boolean shouldEnsureComponentContext = componentContext == null;
    if (shouldEnsureComponentContext) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Returns an inflater bound to the component context wrapper.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater in a fresh context wrapper instead of reusing componentContext.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  public void injectIfNeeded() {
    boolean hasInjected = injected;
    if (!hasInjected) {
      // Flagged first, so an exception from the casts or injectFragment is not retried later.
      injected = true;
      DimensionsFragmentInjector injector = (DimensionsFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      // The subclass must be a DimensionsWrapperFragment, or this cast throws ClassCastException.
      DimensionsWrapperFragment dimensionsWrapperFragment = (DimensionsWrapperFragment) UnsafeCasts.unsafeCast(this);
      injector.injectFragment(dimensionsWrapperFragment);
    }
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The second null check inside the lock stops racing threads from each creating a
          // manager.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
