/*
 * Abstract base for PaymentActivity that injects its dependencies once, when its context first
 * becomes available, by casting itself to GeneratedComponentManagerHolder and calling the
 * PaymentActivity_GeneratedInjector its component provides.
 */
package com.aa.swipe.rate_card;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PaymentActivity extends BaseActivity {
  /**
   * Guards inject so repeated calls, from the listener or elsewhere, inject only once.
   */
  private boolean injected = false;

  public Hilt_PaymentActivity() {
    registerContextListener();
  }

  /**
   * Called from the constructor, so the listener is in place before any context is available.
   */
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
    injected = true;
    ((PaymentActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPaymentActivity(UnsafeCasts.unsafeCast(this));
  }
}
