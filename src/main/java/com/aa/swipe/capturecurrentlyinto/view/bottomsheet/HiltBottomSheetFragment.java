/*
 * Supplies a bottom sheet fragment base that injects DordaRiaBottomSheet on attach. Either
 * onAttach overload builds a component-scoped context wrapper once. Then injectOnce casts the
 * generated component to BottomSheetFragmentInjector and passes this fragment in. The component
 * comes from a manager that the overridable createComponentManager creates lazily, under a lock.
 * getContext returns the wrapper, inflation clones the inflater with its own wrapper, and the view
 * model factory wraps the default one.
 */
package com.aa.swipe.capturecurrentlyinto.view.bottomsheet;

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

public abstract class HiltBottomSheetFragment extends MviBottomSheetFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once from the host context, and on a later onAttach(Activity) its activity must match
   * the new one.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked null check in componentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Private lock, so no outside code can hold it and stall componentManager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * False until ensureComponentContext first runs, so getContext returns null before any attach.
   */
  private boolean disableGetContextFix;

  /**
   * Set before the injector call, so injection happens once even if both onAttach overloads run.
   */
  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This holds on first attach, or when FragmentComponentManager.findActivity(componentContext) is this same activity; a
    // different activity fails it.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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

  /**
   * componentManager calls this at most once per instance, and overriding it changes which manager
   * backs generatedComponent.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectOnce() {
    if (!injected) {
      injected = true;
      ((BottomSheetFragmentInjector) generatedComponent()).inject((DordaRiaBottomSheet) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clone the inflater so that inflated views see the component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
