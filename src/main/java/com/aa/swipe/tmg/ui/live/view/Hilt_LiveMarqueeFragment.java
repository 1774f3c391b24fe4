/*
 * Gives LiveMarqueeFragment a Hilt fragment component and fills its injected members once, on
 * attach. Attaching wraps the host context a single time and then injects through the component,
 * which componentManager builds lazily under a lock. getContext hands out that wrapper,
 * onGetLayoutInflater gives inflated views a fresh fragment-bound wrapper, and the default
 * view-model factory is routed through Hilt.
 */
package com.aa.swipe.tmg.ui.live.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.aa.swipe.core.BaseFragment2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base Hilt gives the @AndroidEntryPoint LiveMarqueeFragment: its component, the injection on attach
 * (through LiveMarqueeFragment_GeneratedInjector) and the Hilt view-model factory.
 */
public abstract class Hilt_LiveMarqueeFragment extends BaseFragment2 implements GeneratedComponentManagerHolder {
  /**
   * Set once by initializeComponentContext and never cleared, so a later attach reuses this
   * wrapper instead of building a new one.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when a fragment that was already wrapped for one activity is
    // attached to a different one, because the stored wrapper would still lead to the first
    // activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // When not attached, super.getContext() is null and this returns null, as a plain fragment
    // would. If the flag read at the first wrap disables that check, the stored wrapper is
    // returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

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

  protected void inject() {
    // Both onAttach overloads call this, and one attach can reach both of them; the flag keeps the
    // injection to a single run.
    if (!injected) {
      injected = true;
      ((LiveMarqueeFragment_GeneratedInjector) this.generatedComponent()).injectLiveMarqueeFragment(UnsafeCasts.<LiveMarqueeFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
