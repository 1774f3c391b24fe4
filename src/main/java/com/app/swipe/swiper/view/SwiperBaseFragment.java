/*
 * Adds Hilt wiring to a NavigationFragment so that a SwiperFragment gets its fields on its first
 * attach. Each onAttach builds the context wrapper once and calls injectIfNeeded. That call
 * fetches the lazily created component from componentManager() and injects through
 * SwiperBaseFragmentComponent. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory then route context, inflation and view-model creation through
 * objects built around this fragment.
 */
package com.app.swipe.swiper.view;

import app.swipe.base.NavigationFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SwiperBaseFragment extends NavigationFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile so that the unlocked first check in componentManager() never sees a manager that is
   * only partly built.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both fields come from the same base context, captured at the first attach; later attaches
      // keep them unchanged.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A fragment reattached to a new activity would still hold the old activity's wrapper; this
    // check fails in that case.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    // Repeats the wrapper and inject steps; both are guarded, so a second call during the same
    // attach does nothing.
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // For example, before attach the super context is null and the flag is still false, so null is
    // returned; once attached, the same wrapper object comes back on every call.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation goes through a clone tied to the context from FragmentComponentManager.c. The inflater returned by the
    // superclass is not modified.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Members are injected only once, on the first attach.
  public void injectIfNeeded() {
    if (!injected) {
      // The cast requires this instance to be a SwiperFragment; the flag is set first, so an
      // inject that throws is not retried.
      injected = true;
      ((SwiperBaseFragmentComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SwiperFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the NavigationFragment factory as its delegate for view
    // models it does not create itself.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
