/*
 * Lets SmartSortLaunchDrawerFragment inject itself on attach. Either onAttach overload builds the
 * context wrapper once through ensureComponentContext and then calls inject. inject gets the
 * component from a lazily created FragmentComponentManager and passes the fragment to it as
 * SmartSortInjector. getContext and the layout inflater hand out wrapped contexts, and the default
 * view-model factory goes through DefaultViewModelFactories.
 */
package com.aa.swipe.bode.telmelix.smartsort.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elvodex.mvi.view.MviBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseSmartSortFragment extends MviBottomSheetFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager sees a fully built manager made on
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * False until ensureComponentContext first runs, then set from the FragmentGetContextFix flag;
   * getContext reads it.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  private ContextWrapper componentContext;

  /**
   * Runs its body only while componentContext is null, so the wrapper and the flag are computed
   * once for the fragment's life.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes on first attach, or when FragmentComponentManager.d of the stored wrapper is this same activity.
    // Reattaching to another activity fails with the message.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  /**
   * No activity check here; if both overloads run for one attach, the injected flag and the null
   * test make the second pass do nothing new.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  /**
   * Before first attach the flag is still false, so a null base context gives null. Once the flag
   * is true, the wrapper stored at first attach is returned even after detach.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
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

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((SmartSortInjector) generatedComponent()).injectSmartSort(((SmartSortLaunchDrawerFragment) UnsafeCasts.unsafeCast(this)));
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned so views inflated by this fragment get the context from FragmentComponentManager.c instead of the
    // inflater's own.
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
}
