package com.aa.swipe.capturenotification.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseFragment;
import nt.a_2;
import rt.g_2;
import ut.c_2;
import ut.d_2;
import ut.e_2;

/**
 * Wraps the host context and injects CaptureNotificationFragment, each only once per instance.
 */
public abstract class NotificationFragmentBase extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A kept wrapper from an earlier attach must match this activity; retained fragments fail
    // here.
    d_2.d(wrappedActivity == null || 
        g_2.d(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Before attach, return null rather than wrap a null context, unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      disableGetContextFix = a_2.a(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set first, so repeated or reentrant attaches inject only once.
      injected = true;
      ((NotificationFragmentInjector) ((c_2) e_2.a(this)).generatedComponent()).inject((CaptureNotificationFragment) e_2.a(this));
    }
  }
}
