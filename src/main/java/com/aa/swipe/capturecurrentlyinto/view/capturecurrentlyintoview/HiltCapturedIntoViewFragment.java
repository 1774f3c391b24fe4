/*
 * Supplies a fragment base that injects CaptureDordaRiaFragment on attach. Either onAttach
 * overload builds a component-scoped context wrapper once. Then injectOnce casts the generated
 * component to CapturedIntoViewFragmentInjector and passes this fragment in. The component comes
 * from a manager that the overridable createComponentManager creates lazily, under a lock.
 * getContext hands out the wrapper, inflation clones the inflater with a separate wrapper, and the
 * view model factory wraps the default one.
 */
package com.aa.swipe.capturecurrentlyinto.view.capturecurrentlyintoview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.aa.swipe.core.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltCapturedIntoViewFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Stays bound to the first host context even after detach, since ensureComponentContext only
   * builds it while it is null.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked null check in componentManager never sees a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Computed from the host context at the same time as componentContext, and false before that.
   */
  private boolean disableGetContextFix;

  /**
   * Flipped before the injector runs, so a repeated onAttach skips injection.
   */
  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This holds on first attach, or when FragmentComponentManager.findActivity(componentContext) is this same activity. Another
    // activity fails it.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public Context getContext() {
    // Example: getContext called before attach sees a null host context and a false flag, so it
    // returns null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clone the inflater so that inflated views see the component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Only threads that saw null take the lock, and the recheck keeps a single manager when two
      // arrive together.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void injectOnce() {
    if (!injected) {
      injected = true;
      ((CapturedIntoViewFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CaptureDordaRiaFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
