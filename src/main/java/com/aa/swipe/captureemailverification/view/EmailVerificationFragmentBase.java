/*
 * Gives the fragment Hilt field injection when it attaches. On attach it wraps the host context,
 * then fetches the generated component and hands the concrete CaptureEmailVerificationFragment to
 * it through EmailVerificationInjector. This class holds no component manager of its own. inject
 * obtains the component by casting this fragment to GeneratedComponentManager, so the concrete
 * class must supply that interface. getContext returns the wrapper created on first attach.
 */
package com.aa.swipe.captureemailverification.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EmailVerificationFragmentBase extends BaseFragment {
  private ContextWrapper componentContext;

  /**
   * Set only when the wrapper is built, so it is false before the first attach and true implies a
   * wrapper exists.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Runs only while no wrapper exists, so the first attach decides both fields.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = this.componentContext;
    // A repeat attach must use the activity that the existing wrapper belongs to. A retained
    // fragment attaching to a new activity fails here.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // A detached fragment reports no context unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    // If detached with the fix disabled, this returns the earlier wrapper, which is non-null here.
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context wraps this fragment, so views inflated with it resolve against the
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag is set first, so one attach that runs both onAttach overloads injects only once.
      // A failed injection is not retried.
      injected = true;
      // Throws ClassCastException unless the concrete fragment implements
      // GeneratedComponentManager and its component implements EmailVerificationInjector.
      EmailVerificationInjector injectorGeneratedComponent = ((EmailVerificationInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent());
      injectorGeneratedComponent.inject((CaptureEmailVerificationFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
