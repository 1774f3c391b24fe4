package com.app.swipe.v3.discovery.presentation.peaktime;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.o_2;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class PeakTimeBaseFragment extends o_2
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile so that the double-checked lazy creation in getComponentManager publishes a fully
   * built manager to other threads.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public PeakTimeBaseFragment() {
    super();
  }

  public PeakTimeBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initComponentContext() {
    // Only the first call builds the wrapper and reads the flag, both from super.I() at that
    // moment; later calls keep them.
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.I(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.I());
    }
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public void F0(Activity activity) {
    super.F0(activity);
    // Check if multiple context wrappers may be unwrapped with different hosts
    ContextWrapper wrappedContext = componentContext;
    // Requires that there is no earlier wrapped context, or one whose dagger.hilt.android.internal.managers.FragmentComponentManager.d result is this same
    // activity.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null
        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    // F0 and G0 both call inject, and the injected flag turns the second call into a no-op.
    inject();
  }

  @Override
  public void G0(Context context) {
    super.G0(context);
    initComponentContext();
    inject();
  }

  public void inject() {
    if (injected) {
      return;
    }
    // The flag is set before the call, so a failing injection is not retried.
    injected = true;
    ((PeakTimeFragmentComponent) (generatedComponent())).injectPeakTimeInterstitialFragment(((PeakTimeInterstitialFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
  }

  @Override
  public Context I() {
    // Example: if super.I() is null and the flag is false, this returns null. With the flag true,
    // a wrapper built earlier is returned instead.
    if (super.I() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater S0(Bundle savedInstanceState) {
    // Clone the base inflater with a context wrapped for this fragment.
    LayoutInflater baseInflater = super.S0(savedInstanceState);
    // Wraps the inflater from super.S0 itself rather than componentContext, so every call builds a
    // new wrapper.
    return baseInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes super's factory to Hilt's DefaultViewModelFactories, which returns the factory used
    // for this fragment's view models.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
