/*
 * Supplies ManualBoostPopupDialogFragment, a DialogFragment, with injection and a wrapped context.
 * The constructors do no setup; injection starts in onAttach, which prepares the wrapper with
 * ensureComponentContext and then calls inject once. inject fetches the component through
 * componentManager, which builds its FragmentComponentManager under a lock on first use, and
 * passes the fragment to it as BoostManualInjector.
 */
package com.aa.swipe.boost.ui.manual;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseBoostManualFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  private boolean injected = false;

  private ContextWrapper componentContext;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked locking: the second null test inside the lock stops two threads from each
   * creating a manager.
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
   * Overridable hook; componentManager calls it only while no manager is stored.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The condition is true on first attach or when FragmentComponentManager.d of the stored wrapper is this activity.
    // Any other activity trips the message.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  /**
   * Sets the flag first, then passes this fragment, which must be a
   * ManualBoostPopupDialogFragment, to the component viewed as BoostManualInjector.
   */
  public void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((BoostManualInjector) generatedComponent()).injectBoostManualFragment(((ManualBoostPopupDialogFragment) UnsafeCasts.unsafeCast(this)));
  }

  /**
   * Example: once detached, super.getContext() is null; unless the fix is disabled this returns
   * null rather than the stored wrapper.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a copy of the superclass inflater whose context is the wrapper built from that
    // inflater and this fragment; the original inflater is left unchanged.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Public no-argument constructor, needed when the framework recreates the fragment; it adds no
   * setup of its own.
   */
  public BaseBoostManualFragment() {
    super();
  }

  /**
   * The int goes straight to the DialogFragment constructor unchanged.
   */
  public BaseBoostManualFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
