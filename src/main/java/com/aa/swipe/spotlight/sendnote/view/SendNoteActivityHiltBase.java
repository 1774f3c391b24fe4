/*
 * Gives a SendNoteActivity its Hilt dependencies once. The constructor registers a
 * context-available listener that calls inject, and inject passes the activity to the component
 * taken from the concrete class.
 */
package com.aa.swipe.spotlight.sendnote.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SendNoteActivityHiltBase extends BaseSwipeActivity {
  private boolean injected = false;

  public SendNoteActivityHiltBase() {
    // Must run before onCreate, because ComponentActivity only notifies listeners that were
    // registered by that point.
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
    if (!injected) {
      // The flag makes repeat calls no-ops; the concrete class must implement
      // GeneratedComponentManagerHolder, and its component SendNoteInjector, or the casts throw
      // ClassCastException.
      injected = true;
      ((SendNoteInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSendNote((SendNoteActivity) UnsafeCasts.unsafeCast(this));
    }
  }

}
