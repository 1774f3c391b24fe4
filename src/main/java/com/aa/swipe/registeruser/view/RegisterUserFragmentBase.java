/*
 * Hooks Hilt into RegisterUserFragment over BaseFragment. Both onAttach overloads ensure a
 * component-scoped context wrapper, then call inject(). inject() asks the fragment's own generated
 * component, owned by a lazily created FragmentComponentManager, to inject the fragment.
 * getContext() returns the wrapper rather than the raw context, and onGetLayoutInflater() clones
 * the inflater around a fresh wrapper. The default ViewModel factory is wrapped by
 * DefaultViewModelFactories.
 */
package com.aa.swipe.registeruser.view;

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

public abstract class RegisterUserFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Captured alongside the wrapper and never reread. It controls whether getContext() returns null
   * when super.getContext() is null.
   */
  private boolean disableGetContextFix;

  private ContextWrapper componentContext;

  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Built only once, from the first base context seen, and reused afterwards.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A null wrapper means first attach and passes. Attaching to a different Activity than the
    // wrapper's fails the state check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  // Returns null while detached, unless the get-context fix is disabled
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    // Here super.getContext() is non-null or the flag is set, and the wrapper is built on demand.
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the given inflater anew instead of reusing componentContext.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    // Reached from both onAttach overloads, so the flag stops a second injection.
    if (!injected) {
      // Set before the component lookup, so a throw during injection still blocks a retry.
      injected = true;
      ((RegisterUserInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectRegisterUserFragment((RegisterUserFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * volatile lets componentManager() return it without locking once another thread has published
   * it.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Built directly, with no overridable factory method, so subclasses cannot substitute
          // the manager.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // The first call creates the manager, so inject() works even before anything else touched it.
    return componentManager().generatedComponent();
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in, so Hilt's factory can fall back to it.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
