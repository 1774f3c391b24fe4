/*
 * Fragment base that supplies a component-aware context and injects the fragment when it attaches.
 * Each onAttach overload creates the context wrapper on first use, reads the getContext fix flag
 * once, and calls inject. Inject runs once, casting this to SliderSettingFragment and handing it
 * to the SliderSettingFragment_GeneratedInjector returned by generatedComponent.
 */
package com.aa.swipe.profile.setting.view.slider.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class SliderSettingGroupFragmentBase extends com.aa.swipe.core.BaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Compares the activity behind any existing wrapper with the one attaching now; a mismatch
    // means the fragment outlived its first activity and the check fails.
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

  // Returns null once detached, unless the fix is disabled.
  @Override
  public Context getContext() {
    // The flag keeps its default false until the first attach runs ensureComponentContext, so
    // calls made earlier return null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater =  super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context ties inflated views to this fragment rather than only to its
    // activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (injected) {
      return;
    }
    // The flag is set before the component call, so calling onAttach again does not inject twice.
    injected = true;
    ((SliderSettingFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSliderSettingFragment((SliderSettingFragment) UnsafeCasts.unsafeCast(this));
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * The volatile read avoids locking once the manager exists; the second null check inside the
   * lock stops two threads from each creating one.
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
}
