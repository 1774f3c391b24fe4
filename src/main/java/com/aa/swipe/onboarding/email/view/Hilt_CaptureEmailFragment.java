/*
 * Gives CaptureEmailFragment its injected dependencies and component-aware contexts. After
 * super.onAttach, it wraps the host context once and then injects the fragment through the
 * component that the lazily built FragmentComponentManager supplies. getContext and the layout
 * inflater return wrapped contexts, and view models default to Hilt's fragment factory. Once set,
 * the wrapper, the fix flag and the injected flag are never reset.
 */
package com.aa.swipe.onboarding.email.view;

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

/**
 * Wraps the host context and injects the older onboarding's email step, CaptureEmailFragment, each only once per instance.
 */
public abstract class Hilt_CaptureEmailFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * False until the wrapper is made, so getContext before the first attach returns null.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A kept wrapper from an earlier attach must match this activity; retained fragments fail
    // here.
    Preconditions.checkState(wrappedActivity == null || 
        FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  /**
   * If both overloads run for one attach, the second finds both steps already done and changes
   * nothing.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  /**
   * After detach with the fix on, this returns null again; with the fix disabled, it returns the
   * wrapper from the last attach.
   */
  @Override
  public Context getContext() {
    // Before attach, return null rather than wrap a null context, unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  /**
   * Each call clones the inflater around a fresh wrapper of the inflater's own context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Keeps the first wrapper even if the host changes, which is why onAttach(Activity) checks the
   * activity first.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The CaptureEmailFragment cast fails for any other subclass, and because injected is already
   * true, a failed injection is not retried.
   */
  public void inject() {
    if (!injected) {
      // Set first, so repeated or reentrant attaches inject only once.
      injected = true;
      ((CaptureEmailFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCaptureEmailFragment((CaptureEmailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Double-checked locking: the unlocked test skips the lock once the manager exists, and the
   * locked retest stops two racing threads from building two managers.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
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

  /**
   * View models marked for Hilt get their dependencies, and the rest fall back to the default
   * factory.
   */
  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
