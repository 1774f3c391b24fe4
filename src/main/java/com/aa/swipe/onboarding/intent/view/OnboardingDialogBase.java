/*
 * Base for the OnboardingDialog fragment. It sets up a component-aware context and runs member
 * injection when the fragment attaches. Both onAttach variants call ensureComponentContext and
 * then injectIfNecessary. The wrapped context is created on first need and reused by getContext
 * and the layout inflater, while the injected flag stops a second attach from injecting twice.
 */
package com.aa.swipe.onboarding.intent.view;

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

public abstract class OnboardingDialogBase extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition is true on first attach (no wrapper yet), or when FragmentComponentManager.d
    // of the existing wrapper is this same activity. Re-attaching to a different activity makes it
    // false.
    Preconditions.d((componentContext == null || FragmentComponentManager.d(componentContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNecessary();
  }

  @Override
  public Context getContext() {
    // Returns null only while the superclass has no context and the flag is false. With the flag
    // true, the existing wrapper is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
  }

  // Wraps the host context once so the fragment's component can resolve its bindings.
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.b(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public void injectIfNecessary() {
    if (!injected) {
      // Set before injecting, so injection runs at most once per instance even if it throws. The
      // cast assumes this is an OnboardingDialog.
      injected = true;
      ((OnboardingDialogInjector) ((GeneratedComponentManager) UnsafeCasts.a(this)).generatedComponent()).inject((OnboardingDialog) UnsafeCasts.a(this));
    }
  }
}
