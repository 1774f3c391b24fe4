package com.aa.swipe.chivalrymode.drawer.view;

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

public abstract class HiltDramerenDrawerFragment extends MviBottomSheetFragment
    implements c_2 {
  /**
   * Volatile so that getComponentManager's first, unlocked null check sees a completely
   * constructed manager.
   */
  private volatile g_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  private ContextWrapper componentContext;

  private boolean injected = false;

  /**
   * After the first wrap, later calls change neither componentContext nor disableGetContextFix.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = g_2.b(super.I(), this);
      disableGetContextFix = nt.a_2.a(super.I());
    }
  }

  @Override
  public void F0(Activity activity) {
    super.F0(activity);
    ContextWrapper componentContext = this.componentContext;
    // Passes on first attach, when no context is wrapped, and later only if the activity is
    // unchanged.
    d_2.d(
        componentContext == null || g_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    initComponentContext();
    injectFragment();
  }

  @Override
  public void G0(Context context) {
    super.G0(context);
    initComponentContext();
    injectFragment();
  }

  @Override
  public Context I() {
    // A missing base context gives null unless disableGetContextFix was set by an earlier wrap.
    if (super.I() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final g_2 getComponentManager() {
    if (componentManager == null) {
      // Synchronizes only while the manager is null; at most one manager is ever created.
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

  public void injectFragment() {
    if (!injected) {
      // Set first, so the two attach paths inject only once and a failed injection is not
      // repeated.
      injected = true;
      ((DramerenDrawerInjector) generatedComponent()).injectDramerenDrawerView((DramerenModeDrawerFragment) e_2.a(this));
    }
  }

  @Override
  public LayoutInflater S0(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.S0(savedInstanceState);
    return localInflater.cloneInContext(g_2.c(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps this fragment's default factory.
    return qt.a_2.b(
            this, super.getDefaultViewModelProviderFactory()
    );
  }
}
