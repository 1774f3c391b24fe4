package com.aa.swipe.boost.ui.manual;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.o_2;
import androidx.lifecycle.ViewModelProvider;

import rt.g_2;

import ut.c_2;
import ut.d_2;
import ut.e_2;

public abstract class BaseBoostManualFragment extends o_2 implements c_2 {
  private volatile g_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  private boolean injected = false;

  private ContextWrapper componentContext;

  /**
   * Caches the wrapper on the first call only. A later attach keeps the first wrapper, which the
   * onAttach(Activity) check relies on.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      disableGetContextFix = nt.a_2.a(super.getContext());
    }
  }

  public final g_2 getComponentManager() {
    // First check without the lock, second under it. The volatile field ensures only one manager
    // is ever stored.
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

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The condition is true on first attach or when g_2.d of the stored wrapper is this activity.
    // Any other activity trips the message.
    d_2.d(wrappedContext == null || g_2.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  public void inject() {
    if (injected) {
      return;
    }
    // Set before the injector runs, so both onAttach overloads can call inject() and it still runs
    // once, with no retry after a failure.
    injected = true;
    ((BoostManualInjector) generatedComponent()).injectBoostManualFragment(((ManualBoostPopupDialogFragment) e_2.a(this)));
  }

  @Override
  public Context getContext() {
    // A detached fragment returns null unless disableGetContextFix is set. In that case the cached
    // wrapper is built and returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone, so the inflater from super is left unchanged.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qt.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  public BaseBoostManualFragment() {
    super();
  }

  /**
   * The int goes straight to the o_2 constructor unchanged.
   */
  public BaseBoostManualFragment(int i) {
    super(i);
  }
}
