/*
 * Base for the DatingIntentFragment bottom sheet, which owns its own component manager and runs
 * member injection once on attach. onAttach wraps the host context once, then inject fetches the
 * component through generatedComponent. That call lazily creates a FragmentComponentManager under
 * a lock. getContext and onGetLayoutInflater hand out the wrapped context, and
 * getDefaultViewModelProviderFactory passes the superclass factory to DefaultViewModelFactories.b.
 */
package com.aa.swipe.onboarding.intent.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import com.elvodex.mvi.view.MviBottomSheetFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class OnboardingViewBase extends MviBottomSheetFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Volatile so a thread reading it outside the lock sees a fully built manager once another
   * thread has published it.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * A dedicated lock object, so the synchronized block does not contend with other code that locks
   * on the fragment itself.
   */
  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  private boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Holds on first attach, or when FragmentComponentManager.d of the existing wrapper is this
    // same activity.
    Preconditions.d((componentContext == null || FragmentComponentManager.d(componentContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // Null only while the superclass has no context and the flag is false.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
  }

  // Wraps the host context once so the fragment's component can resolve its bindings.
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.b(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.a(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so injection runs at most once even if it throws. The cast assumes
      // this is a DatingIntentFragment.
      injected = true;
      ((OnboardingViewInjector) generatedComponent()).inject((DatingIntentFragment) UnsafeCasts.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * An overridable hook; getComponentManager calls it at most once per instance.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Double-checked locking so the component manager is created only once.
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
