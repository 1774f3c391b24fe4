/*
 * Gives the fragment Hilt field injection when it attaches. On attach it wraps the host context,
 * then takes the generated component from a FragmentComponentManager that is built lazily. It
 * casts that component to InterstitialInjector and passes this fragment to it. The manager is
 * built once under a lock and shared by generatedComponent and inject. getContext reuses the
 * wrapped context. Attach must come first: onAttach creates the wrapper before inject runs, and a
 * second attach to a different activity fails the state check.
 */
package com.aa.swipe.capturecurrentlyinto.view.currentlyintointerstitial;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InterstitialFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Wraps the host context on first attach and is kept for the fragment's life. getContext returns
   * this wrapper instead of the raw host context.
   */
  private ContextWrapper componentContext;

  /**
   * Marked volatile so a thread that reads it without the lock sees a fully built manager, not a
   * partly built one.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public FragmentComponentManager componentManager() {
    // Double-checked locking: once the manager exists, the unlocked read skips the lock. The
    // second check inside stops two threads that both saw null from each building a manager.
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
   * Set together with componentContext, so it can only be true once the wrapper exists. Before the
   * first attach it is false, and a fragment that was never attached gets null from getContext.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Both fields are filled only on the first call, so later attaches keep the first wrapper.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = this.componentContext;
    // On a repeat attach, the cached wrapper must belong to this same activity. A fragment kept
    // across a change of host activity fails here with the given message.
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
    // If the fragment is detached and the fix is disabled, this still returns the earlier wrapper.
    // That wrapper is never null here, because the flag is only set after the wrapper is created.
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with the returned inflater see a context that wraps this fragment, not the
    // plain inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injection call, so the two onAttach overloads, which can both
      // run for one attach, inject only once. If injection throws, it is not tried again.
      injected = true;
      // This assumes the concrete fragment is a DordaRiaInterstitialFragment, and
      // throws ClassCastException otherwise.
      InterstitialInjector injectorGeneratedComponent = ((InterstitialInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent());
      injectorGeneratedComponent.inject((DordaRiaInterstitialFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
