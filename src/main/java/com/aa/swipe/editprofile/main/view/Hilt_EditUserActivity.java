/*
 * Base for EditUserActivity that injects its dependencies once the activity has a context. The
 * constructor registers a context-available listener that calls inject(). inject() casts this
 * activity to a GeneratedComponentManagerHolder, takes its component, casts that to
 * EditUserActivity_GeneratedInjector, and passes itself in for injection.
 */
package com.aa.swipe.editprofile.main.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EditUserActivity extends BaseActivity {
  private boolean injected = false;

  public Hilt_EditUserActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag is set before injecting, so any later call, from the listener or elsewhere, does
    // nothing.
    if (!injected) {
      injected = true;
      ((EditUserActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEditUserActivity((EditUserActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
