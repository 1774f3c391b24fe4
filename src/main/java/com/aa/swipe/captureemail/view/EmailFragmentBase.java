/*
 * Gives the fragment Hilt injection and Hilt view models. On attach it wraps the host context and
 * then hands the concrete CaptureEmailFragment to the generated component through EmailInjector.
 * The component comes from a FragmentComponentManager built lazily under a lock;
 * generatedComponent and inject share that manager. getContext returns the wrapper made on first
 * attach, and the default view model factory is routed through Hilt.
 */
package com.aa.swipe.captureemail.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EmailFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Becomes true only inside ensureComponentContext, after the wrapper is set, so it stays false
   * until the first attach.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both values are fixed on the first call. Later attaches reuse the first wrapper.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = this.componentContext;
    // A repeat attach must target the activity the stored wrapper belongs to. If not, the check
    // fails, because a retained fragment moved to a new activity.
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
    // When detached with the fix disabled, this returns the earlier wrapper, which is non-null at
    // that point.
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone get a context that wraps this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the call, so even if both onAttach overloads run for one attach,
      // injection happens once. A throwing injection is not repeated.
      injected = true;
      // This throws ClassCastException unless the fragment is a GeneratedComponentManagerHolder and a
      // CaptureEmailFragment.
      EmailInjector injectorGeneratedComponent = ((EmailInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      injectorGeneratedComponent.inject((CaptureEmailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Marked volatile so the unlocked read in componentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: after the first build the lock is skipped, and the inner check stops
    // concurrent first calls from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The manager is constructed here directly, so subclasses have no hook to replace it.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is passed in and kept as the fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
