/*
 * Gives a NotesRateCardFragment Hilt injection and a context tied to the fragment's component.
 * Either onAttach overload builds the wrapped context once and injects once, and getContext and
 * onGetLayoutInflater then hand that wrapper to callers and inflated views. The component manager
 * is created lazily under a lock, and the view-model factory is wrapped so Hilt view models can be
 * built.
 */
package com.aa.swipe.spotlight.notesratecard.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elvodex.mvi.view.MviBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NotesRateCardFragmentBase extends MviBottomSheetFragment implements GeneratedComponentManagerHolder {
  /**
   * Wraps the attached context together with this fragment; it is created once and never cleared,
   * so later attaches reuse it.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so that a manager written inside the synchronized block is seen fully built by
   * threads that skip the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Read once, when the wrapper is built; it decides whether getContext may build a wrapper before
   * the fragment is attached.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  private void ensureComponentContext() {
    // Only the first call wraps and reads the flag; later calls keep the existing wrapper even if
    // super.getContext() has changed.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A wrapper left over from an earlier attach must belong to this same activity; otherwise
    // checkState throws IllegalStateException, which stops a retained fragment from keeping a
    // stale component.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    // AndroidX Fragment.onAttach(Context) also calls onAttach(Activity) when the host is an
    // activity, so the steps below usually repeat work already done; the null check and the
    // injected flag turn that repeat into a no-op.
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
    // From here on, every call returns the same wrapper instead of the raw host context.
    ensureComponentContext();
    return componentContext;
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read keeps later calls cheap, and the second check
    // inside the lock stops two threads from each creating a manager.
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
   * Public and not final, so a subclass can supply a different manager; componentManager calls it
   * at most once.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectFragment() {
    if (!injected) {
      // Marked before injecting, so a repeat call from the second onAttach path does nothing even
      // if injection throws.
      injected = true;
      ((NotesRateCardInjector) generatedComponent()).injectRateCard((NotesRateCardFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone see a context carrying this fragment's component, so
    // Hilt-injected views can resolve their bindings.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds Hilt view models and passes other requests to the default factory from
    // super.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
