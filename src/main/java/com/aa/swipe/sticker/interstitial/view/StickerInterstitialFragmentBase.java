/*
 * Gives a StickerInterstitialFragment Hilt injection and a context bound to its fragment
 * component. Attaching builds the wrapped context once and injects once; getContext and
 * onGetLayoutInflater then expose that wrapper, and the component manager behind
 * generatedComponent is created lazily under a lock.
 */
package com.aa.swipe.sticker.interstitial.view;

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

public abstract class StickerInterstitialFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile, so the double-checked read in componentManager never sees a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once the manager exists, and the second check inside the lock
    // makes sure only one manager is ever created, even when several threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  private boolean disableGetContextFix;

  private boolean injected = false;

  private void ensureComponentContext() {
    // Wraps only once; the flag is read at that same moment and is not updated later.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // If an earlier attach already produced a wrapper, it must come from this same activity, or
    // checkState throws IllegalStateException.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    // With an activity host, AndroidX routes this call into onAttach(Activity) as well, so the
    // calls below find the wrapper already built and injection already done.
    super.onAttach(context);
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public Context getContext() {
    // Without an attached context, stay null unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // After the first call, getContext returns the same wrapper every time, including after the
    // host changes, because it is never rebuilt.
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with the wrapper lets Views inflated from this fragment reach its component for
    // injection.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectFragment() {
    if (!injected) {
      // The flag is set before the component call, so a second attach path or a thrown error never
      // causes a repeat injection; the component must implement StickerInterstitialInjector.
      injected = true;
      ((StickerInterstitialInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectInterstitial((StickerInterstitialFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
