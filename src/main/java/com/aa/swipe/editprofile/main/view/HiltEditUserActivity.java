/*
 * Injects the activity's dependencies once, as soon as a context is available, through the
 * component returned by generatedComponent.
 */
package com.aa.swipe.editprofile.main.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltEditUserActivity extends BaseSwipeActivity {
  private boolean injected = false;

  public HiltEditUserActivity() {
    // Registered in the constructor so the listener exists before the context first becomes
    // available.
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
    // A repeat call does nothing. The casts require the runtime object to be both an
    // EditUserActivity and a GeneratedComponentManagerHolder.
    if (!injected) {
      injected = true;
      ((EditUserActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((EditUserActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
