package com.aa.swipe.bode.telmelix.smartsort.view;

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

public abstract class BaseSmartSortFragment extends MviBottomSheetFragment implements c_2 {
  private volatile g_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  private boolean injected = false;

  private ContextWrapper componentContext;

  /**
   * The wrapper is built once from super.getContext(). disableGetContextFix is read at that same
   * moment and is not updated later.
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
    ContextWrapper wrappedContext = componentContext;
    // Passes on first attach, or when g_2.d of the stored wrapper is this same activity.
    // Reattaching to another activity fails with the message.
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

  @Override
  public Context getContext() {
    // When detached, returns null unless disableGetContextFix is set. Otherwise it always returns
    // the cached wrapper, never the raw context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  public final g_2 getComponentManager() {
    // Double-checked locking. The volatile field lets the unlocked check see a manager set by
    // another thread.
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

  public void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((SmartSortInjector) generatedComponent()).injectSmartSort(((SmartSortLaunchDrawerFragment) e_2.a(this)));
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned so views inflated by this fragment get the context from g_2.c instead of the
    // inflater's own.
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
}
