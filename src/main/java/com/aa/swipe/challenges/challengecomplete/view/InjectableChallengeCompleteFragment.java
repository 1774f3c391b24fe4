package com.aa.swipe.challenges.challengecomplete.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elvodex.mvi.view.MviBottomSheetFragment;

import rt.g_2;

import ut.c_2;
import ut.d_2;
import ut.e_2;

/**
 * Implements c_2 itself and owns its component manager, so injection casts its own
 * generatedComponent().
 */
public abstract class InjectableChallengeCompleteFragment extends MviBottomSheetFragment
    implements c_2 {
  /** A context wrapper for Hilt to use. */
  private ContextWrapper componentContext;

  /** Whether to disable Hilt's getContext fix. */
  private boolean disableGetContextFix;
  /**
   * Volatile so the double-checked read in getComponentManager sees a fully built manager.
   */
  private volatile g_2 componentManager;
  /**
   * Private lock, so outside code cannot hold the same monitor.
   */
  private final Object componentManagerLock = new Object();

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    d_2.d(
        componentContext == null || g_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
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
    // Without a host context, return null unless the getContext fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      disableGetContextFix = nt.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // The first call creates the manager.
    return getComponentManager().generatedComponent();
  }

  // Lazily creates the component manager, guarded by double-checked locking.
  public final g_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable; runs at most once per instance, under the lock.
   */
  public g_2 createComponentManager() {
    return new g_2(this);
  }

  // Clone the inflater into a context wrapped for this fragment.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(
        g_2.c(layoutInflater, this));
  }

  private boolean injected = false;

  public void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so a re-entrant call skips; a failed injection is not retried.
      injected = true;
      ((ChallengeCompleteFragmentInjector) generatedComponent())
          .injectChallengeComplete(
              ((ChallengeCompleteFragment) (e_2.a(this))));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed to qt.a_2.b, and its result is returned instead.
    return qt.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}
