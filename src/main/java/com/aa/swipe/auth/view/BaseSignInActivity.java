/*
 * Makes a SignInActivity inject itself once a context is available. The constructor registers a
 * listener that calls inject, which passes this activity to its component, cast as
 * SignInActivityInjector. The cast to SignInActivity fails for any other subclass, and the
 * injected flag makes repeat calls return at once.
 */
package com.aa.swipe.auth.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseSignInActivity extends BaseSwipeActivity {
  private boolean injected = false;

  public BaseSignInActivity() {
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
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
    injected = true;
    ((SignInActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSignInActivity(((SignInActivity) UnsafeCasts.unsafeCast(this)));
  }
}
