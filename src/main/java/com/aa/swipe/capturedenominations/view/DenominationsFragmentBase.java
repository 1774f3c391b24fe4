/*
 * Gives an MVI fragment Hilt injection and Hilt view models. On attach it wraps the host context,
 * then builds the FragmentComponentManager lazily under a lock and passes the concrete
 * CaptureDenominationsFragment to the generated component through DenominationsInjector. Because
 * this class itself implements GeneratedComponentManager, inject reads the component through its
 * own generatedComponent instead of casting. getContext returns the wrapper made on first attach,
 * and the default view model factory goes through Hilt.
 */
package com.aa.swipe.capturedenominations.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elvodex.mvi.view.MviFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DenominationsFragmentBase extends MviFragment implements GeneratedComponentManager {
  /**
   * Marked volatile so the double-checked read in getComponentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  /**
   * Starts false and is set only when the wrapper is first built, so it being true implies
   * componentContext is non-null.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Runs once per fragment, on the first attach or on the first getContext after attaching.
      // Later calls keep the first wrapper.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = this.componentContext;
    // On a repeat attach, the stored wrapper's activity must match the one now attaching. A
    // fragment retained across a new activity fails here.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // A detached fragment reports no context unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    // If detached with the fix disabled, this returns the stale but non-null wrapper from the
    // earlier attach.
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating with the clone gives views a context that wraps this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the outer test avoids the lock once the manager is built. The inner
    // test stops racing first calls from building two.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  /**
   * Called only from getComponentManager, under its lock, so it runs once per instance.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the call, so an attach that runs both onAttach overloads injects
      // once. A failure is not retried.
      injected = true;
      DenominationsInjector injectorGeneratedComponent = ((DenominationsInjector) generatedComponent());
      // Throws ClassCastException unless the concrete fragment is a CaptureDenominationsFragment.
      injectorGeneratedComponent.inject((CaptureDenominationsFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
