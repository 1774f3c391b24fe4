/*
 * Wires Hilt field injection into a BaseFragment for BrandSurveyFragment. Either attach callback
 * first builds a context wrapper tied to this fragment, then runs injection once through the
 * generated component, which componentManager creates lazily and only once. getContext, the layout
 * inflater and the default ViewModel factory all hand out Hilt-aware objects built from that same
 * wrapper or manager. Injected fields are filled only after an attach callback has run.
 */
package com.aa.swipe.onboarding.survey.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltSurveyFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Built at most once by initComponentContext and never reset, which is why a later attach to a
   * different activity is rejected rather than reusing it.
   */
  private ContextWrapper componentContext;

  /**
   * Read from a Hilt flag when the wrapper is built and false until then, so getContext returns
   * null while the base context is null before the first build.
   */
  private boolean disableGetContextFix;

  /**
   * Set before the inject call and never cleared, so repeated attach callbacks inject only once.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A wrapper kept from an earlier attach must resolve to this same activity; reattaching a
    // retained fragment to a new activity fails here.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Wrapper first, then injection; each is a no-op after its first run.
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // With the fix active, a detached fragment reports null like a plain fragment; with it
    // disabled, the cached wrapper is returned even when the base context is gone.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // Both calls read super.getContext(), because calling the override here would re-enter this
      // method while componentContext is still null and recurse.
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones rather than changes the inflater, so views inflated through the clone see a Hilt
    // wrapper built around the original inflater.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectIfNeeded() {
    // This is a known unsoundness in the cast from Object to GeneratedComponent.
    if (!injected) {
      // Flag is set first, so if inject throws, later attach callbacks will not try again.
      injected = true;
      ((SurveyFragmentInjector) ((GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((BrandSurveyFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Volatile so a thread that sees a non-null manager also sees it fully built, which the
   * double-checked lock below depends on.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The second null check inside the lock stops two racing threads from each building a
          // manager.
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the delegate that Hilt's fragment factory wraps.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
