/*
 * Gives the fragment Hilt injection and Hilt view models. On attach it wraps the host context,
 * then takes the generated component from a FragmentComponentManager built lazily under a lock and
 * hands the concrete SuggestedForYouFragment to it through SuggestedForYouInjector. The same
 * manager serves generatedComponent and inject. getContext returns the wrapped context created on
 * first attach. The default view model factory is routed through Hilt, so view models requested
 * from this fragment can be built by the component.
 */
package com.aa.swipe.capturecurrentlyinto.view.suggestedforyouview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.aa.swipe.core.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SuggestedForYouFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set only alongside componentContext, so it is false until the first attach. A detached
   * fragment that was never attached therefore gets null from getContext.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Creating the wrapper and reading the flag happen together, once. Later calls find the
      // wrapper already set and change nothing.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = this.componentContext;
    // If a wrapper already exists, its activity must be the one now attaching. Otherwise the check
    // fails, because this fragment was kept across a change of host activity.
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
    // When detached with the fix disabled, this returns the earlier wrapper, which is non-null
    // because the flag becomes true only after the wrapper is built.
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context wraps both the inflater and this fragment, so views inflated through it
    // resolve against the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field: the fast path skips the lock, and the inner
    // check keeps concurrent first calls from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * This is the one place the manager is constructed. A subclass can override it to supply a
   * different manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory, so view models still fall back to it.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before injecting so that when both onAttach overloads run for one attach, injection
      // still happens only once. A throwing injection is not repeated.
      injected = true;
      SuggestedForYouInjector injectorGeneratedComponent = ((SuggestedForYouInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent());
      injectorGeneratedComponent.inject((SuggestedForYouFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
