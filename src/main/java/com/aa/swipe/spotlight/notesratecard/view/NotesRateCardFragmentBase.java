package com.aa.swipe.spotlight.notesratecard.view;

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

public abstract class NotesRateCardFragmentBase extends MviBottomSheetFragment implements c_2 {
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked first check in getComponentManager sees a fully built manager.
   */
  private volatile g_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  private boolean injected = false;

  /**
   * Runs once. The fix flag is read only here, so it stays false until a context is first wrapped.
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
    // The first attach always passes because no wrapper exists yet; later attaches compare the
    // stored wrapper with the new activity.
    d_2.d(wrappedContext == null || g_2.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public Context getContext() {
    // Without an attached context, stay null unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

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

  /**
   * Only getComponentManager calls this, under the lock, so it runs at most once.
   */
  public g_2 createComponentManager() {
    return new g_2(this);
  }

  public void injectFragment() {
    // Both onAttach overloads call this. Setting the flag first makes injection happen once, even
    // if it throws.
    if (!injected) {
      injected = true;
      ((NotesRateCardInjector) generatedComponent()).injectRateCard((NotesRateCardFragment) e_2.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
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
