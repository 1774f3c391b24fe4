package com.aa.swipe.user.report;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import nt.a_2;

import rt.g_2;

import ut.c_2;
import ut.d_2;
import ut.e_2;

public abstract class BaseHiltFragment extends androidx.fragment.app.o_2 implements c_2 {
  /**
   * Volatile so the unlocked first check in getComponentManager sees a fully built manager.
   */
  private volatile g_2 componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  public BaseHiltFragment() {
    super();
  }

  public BaseHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Only the first call builds the wrapper and reads the flag; later base contexts are ignored.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext =
        g_2.b(super.I(), this);
      disableGetContextFix = a_2.a(super.I());
    }
  }

  @Override
  public Context I() {
    // Mirror a null base context unless the context fix is disabled.
    if (super.I() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  /**
   * Returns the component manager associated with this Fragment.
   */
  public final g_2 getComponentManager() {
    // The second null check under the lock stops two threads from each creating a manager.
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
   * Creates a new component manager that is stored in this Fragment. Override this to provide
   * different component manager subclasses.
   */
  public g_2 createComponentManager() {
    return new g_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void F0(Activity activity) {
    super.F0(activity);
    // Read before ensureComponentContext so a repeat attach is compared with the wrapper from the
    // first attach. On the first attach it is null and the check passes.
    ContextWrapper contextWrapper = componentContext;
    d_2.d(
      contextWrapper == null || g_2.d(contextWrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public void G0(Context context) {
    super.G0(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  /**
   * Injects the Fragment the first time it is attached.
   */
  public void injectIfNeeded() {
    // The flag is set before injecting, so the second attach override calling this skips
    // injection. A re-entrant call skips it too.
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).injectFragment((ReportDialogFragment) e_2.a(this));
    }
  }

  @Override
  public LayoutInflater S0(Bundle savedInstanceState) {
    // Returns a clone, so the inflater from super is left unchanged.
    LayoutInflater inflater = super.S0(savedInstanceState);
    return inflater.cloneInContext(
        g_2.c(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qt.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }
}
