/*
 * Hilt base for a dialog fragment. Each attach wraps the host context once, then injects the
 * fragment through the generated component, whose FragmentComponentManager is built lazily on
 * first use. getContext and the layout inflater hand out wrappers bound to this fragment, and
 * Hilt's fragment factory wraps the default ViewModel factory. Injection needs the component to
 * implement FragmentInjector and the runtime instance to be a ReportDialogFragment.
 */
package com.aa.swipe.user.report;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltFragment extends androidx.fragment.app.DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager gives other threads a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Built by the first ensureComponentContext call and then kept for the fragment's lifetime.
   */
  private ContextWrapper componentContext;

  /**
   * Stays false until ensureComponentContext runs, so before the first attach a null base context
   * makes getContext return null.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  public BaseHiltFragment() {
    super();
  }

  public BaseHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext =
        FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the base context once, when the wrapper is built, and never read again.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Mirror a null base context unless the context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Example: with the flag true and the fragment detached, the base context is null, so the
    // wrapper cached at the last attach is returned instead of null.
    ensureComponentContext();
    return componentContext;
  }

  /**
   * Returns the component manager associated with this Fragment.
   */
  public final FragmentComponentManager componentManager() {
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
   * Creates a new component manager that is stored in this Fragment. Override this to provide
   * different component manager subclasses.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Fails the state check when a wrapper from an earlier attach belongs to a different activity
    // than the one now attaching.
    Preconditions.checkState(
      contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    ensureComponentContext();
    // Both onAttach overloads end here, and the injected flag keeps injection to a single run.
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  /**
   * Injects the Fragment the first time it is attached.
   */
  public void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so a nested or repeated call skips injection even if the first
      // attempt throws.
      injected = true;
      ((FragmentInjector) generatedComponent()).injectFragment((ReportDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made on every call instead of reusing componentContext, so inflated views
    // get a context tied to this fragment.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels requested from this fragment go through Hilt's factory, which is given the
    // superclass factory to delegate to.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
