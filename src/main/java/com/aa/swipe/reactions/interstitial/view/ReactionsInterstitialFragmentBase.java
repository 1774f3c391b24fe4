/*
 * Gives ReactionsInterstitialFragment its own Hilt component manager and injection hook over
 * MviFragment. componentManager() builds the manager lazily, and generatedComponent() delegates to
 * it. inject() runs from both F0 and G0 after the wrapper exists, casting that component to
 * ReactionsInterstitialInjector. I() and S0 hand out component-aware contexts, and
 * DefaultViewModelFactories wraps the superclass ViewModel factory.
 */
package com.aa.swipe.reactions.interstitial.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elvodex.mvi.view.MviFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ReactionsInterstitialFragmentBase extends MviFragment implements GeneratedComponentManagerHolder {
  /**
   * volatile so a thread that finds it non-null without taking the lock sees a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * A dedicated lock object, so synchronizing here does not block other code that locks on the
   * fragment.
   */
  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  private ContextWrapper componentContext;

  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.I(), this);
      // Uses the same super.I() value as the wrapper; it is read only on the first build.
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.I());
    }
  }

  @Override
  public void F0(Activity activity) {
    super.F0(activity);
    ContextWrapper contextWrapper = componentContext;
    // The first call passes because no wrapper exists. A later call with a different Activity than
    // the wrapper's fails the check.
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
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater S0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.S0(savedInstanceState);
    // Wraps the inflater itself, not componentContext, and makes a new wrapper on every call.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Goes through componentManager(), so the first call here also creates the manager.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Lazily created with double-checked locking
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // createComponentManager() is called once, under the lock, unless it throws; in that
          // case the field stays null and a later call retries.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    // Public and non-final, so a subclass can supply its own manager; componentManager() is the
    // only caller shown.
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Calls this class's own generatedComponent() directly, which builds the manager on demand
      // if needed.
      injected = true;
      ((ReactionsInterstitialInjector) generatedComponent()).injectReactionsInterstitialFragment((ReactionsInterstitialFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
