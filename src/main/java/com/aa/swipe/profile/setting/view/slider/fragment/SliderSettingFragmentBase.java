/*
 * Fragment base that gives Hilt a context wrapper and injects the fragment on attach. Either
 * onAttach overload builds the wrapper lazily, records whether the getContext fix is disabled,
 * then calls inject, which runs once and passes this fragment, cast to RangeSliderSettingFragment,
 * to SliderSettingFragmentComponent. getContext and the layout inflater both expose wrapped
 * contexts, and the component manager behind generatedComponent is created lazily under a lock.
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

public abstract class SliderSettingFragmentBase extends com.aa.swipe.core.BaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  /**
   * Builds the wrapper only on first use; later attaches keep the first wrapper and the flag value
   * read then.
   */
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
    // If a wrapper already exists, the activity it wraps must be the one now attaching; a fragment
    // kept across activities fails this check.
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
    // Until ensureComponentContext first runs the flag is still false, so before any attach this
    // also returns null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater =  super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone see a context wrapping the fragment, not just the
    // activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((SliderSettingFragmentComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((RangeSliderSettingFragment) UnsafeCasts.unsafeCast(this));
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Double-checked locking on a volatile field: concurrent first calls still create a single
   * manager, and later calls skip the lock.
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
