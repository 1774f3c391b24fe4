/*
 * Base for GameInterstitialActivity that injects its dependencies once the activity has a context.
 * The constructor registers a context-available listener that calls inject(). inject() casts this
 * activity to a GeneratedComponentManagerHolder, takes its component, casts that to
 * GameInterstitialActivity_GeneratedInjector, and passes itself in.
 */
package com.aa.swipe.game.interstitial.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GameInterstitialActivity extends BaseActivity {
  private boolean injected = false;

  public Hilt_GameInterstitialActivity() {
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
    // The flag is set before injecting, so repeated calls are no-ops and injection happens only
    // once.
    if (!injected) {
      injected = true;
      ((GameInterstitialActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectGameInterstitialActivity((GameInterstitialActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
