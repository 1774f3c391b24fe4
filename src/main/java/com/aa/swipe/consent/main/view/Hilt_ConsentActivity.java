/*
 * Injects a ConsentActivity into its Hilt activity component. The constructor registers a listener
 * that calls inject once the activity has a context. The flag keeps a second call from injecting
 * again.
 */
package com.aa.swipe.consent.main.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects {@link ConsentActivity} through Hilt.
 */
public abstract class Hilt_ConsentActivity extends BaseActivity {
  /**
   * This is set before the injector runs, so any later call to inject returns without doing
   * anything.
   */
  private boolean injected = false;

  public Hilt_ConsentActivity() {
    super();
    // Injection is tied to context availability, not to construction, because the component needs
    // an attached context.
    initInjectionListener();
  }

  private void initInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Injects this activity once.
   */
  @Override
  public void inject() {
    if (!injected) {
      // This object is cast to a component holder to reach its component, which is then cast to
      // this activity's entry point.
      injected = true;
      ((ConsentActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectConsentActivity((ConsentActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
