package com.aa.swipe.captureconsent.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elvodex.mvi.view.MviFragment;

import rt.g_2;

import ut.c_2;
import ut.d_2;
import ut.e_2;

public abstract class HiltConsentFragment extends MviFragment implements c_2 {
  private ContextWrapper componentContext;

  /**
   * Volatile, so a manager set under the lock is seen fully by threads that skip the lock.
   */
  private volatile g_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * This is set with the wrapper. When true, getContext keeps returning the wrapper after the host
   * context is gone.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  /**
   * Only the first call builds the wrapper; later attaches reuse the first one.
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
    // This holds on first attach, or when g_2.d(componentContext) is this same activity; another
    // activity fails it.
    d_2.d(componentContext == null || g_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach(Context) may call onAttach(Activity) too, so injectOnce runs guarded.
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
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clone the inflater so that inflated views see the component context.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // super's factory is passed on, not dropped.
    return qt.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking creates at most one manager per fragment, even when called from several
   * threads.
   */
  public final g_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public g_2 createComponentManager() {
    return new g_2(this);
  }

  public void injectOnce() {
    if (!injected) {
      // The flag is set before inject, so a failing or reentrant inject is never repeated.
      injected = true;
      ((ConsentFragmentInjector) generatedComponent()).inject((CaptureConsentFragment) e_2.a(this));
    }
  }
}
