package com.aa.swipe.capturecurrentlyinto.view.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elvodex.mvi.view.MviBottomSheetFragment;

import rt.g_2;

import ut.c_2;
import ut.d_2;
import ut.e_2;

public abstract class HiltBottomSheetFragment extends MviBottomSheetFragment implements c_2 {
  private ContextWrapper componentContext;

  /**
   * Volatile, so threads that skip the lock see the fully created manager.
   */
  private volatile g_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * This is set with the wrapper. When true, getContext returns the old wrapper even after the
   * host context is gone.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  /**
   * Only the first call builds the wrapper; later calls keep it.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      disableGetContextFix = nt.a_2.a(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This holds on first attach, or when g_2.d(componentContext) is this same activity; a
    // different activity fails it.
    d_2.d(componentContext == null || g_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach(Context) may call onAttach(Activity) too; the injected flag keeps injection
    // to one run.
    super.onAttach(context);
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is false, so a null host context gives null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qt.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  public final g_2 getComponentManager() {
    // Double-checked locking: at most one manager is created, even under concurrent first calls.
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
   * Overridable, but getComponentManager calls it only once per instance.
   */
  public g_2 createComponentManager() {
    return new g_2(this);
  }

  public void injectOnce() {
    if (!injected) {
      // The flag is set first, so a failing or reentrant inject never runs twice.
      injected = true;
      ((BottomSheetFragmentInjector) generatedComponent()).inject((DordaRiaBottomSheet) e_2.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // cloneInContext returns a new inflater, so the one from super is left unchanged.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clone the inflater so that inflated views see the component context.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }
}
