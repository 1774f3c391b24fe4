/*
 * Injects a SignInActivity's dependencies once, as soon as the activity has a context, by passing
 * itself to its Dagger Hilt activity component.
 */
package com.aa.swipe.auth.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SignInActivity extends BaseActivity {
  /**
   * Stays true after the first injection, so later calls to inject() return without injecting
   * again.
   */
  private boolean injected = false;

  public Hilt_SignInActivity() {
    // Registering in the constructor puts the listener in place before the activity's context can
    // become available.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (injected) {
      return;
    }
    // The flag is set before the component call. The object must really be a SignInActivity whose
    // component implements the injector, or these casts throw ClassCastException.
    injected = true;
    ((SignInActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
        .injectSignInActivity((SignInActivity) UnsafeCasts.unsafeCast(this));
  }
}
