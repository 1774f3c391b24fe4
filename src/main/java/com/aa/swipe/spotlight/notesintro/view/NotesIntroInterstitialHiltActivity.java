/*
 * Gives a NotesIntroInterstitialActivity its Hilt dependencies exactly once. The constructor
 * registers a listener that calls inject when the activity's context becomes available; inject
 * fetches the component from the concrete class and passes the activity to it.
 */
package com.aa.swipe.spotlight.notesintro.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NotesIntroInterstitialHiltActivity extends BaseSwipeActivity {
  private boolean injected = false;

  public NotesIntroInterstitialHiltActivity() {
    // Registering in the constructor means the listener is already in place when ComponentActivity
    // announces that a context is available during onCreate.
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
      // The flag is set first, so a second call from the listener or from BaseSwipeActivity does
      // nothing; the runtime class must implement GeneratedComponentManagerHolder and be a
      // NotesIntroInterstitialActivity, or the casts throw ClassCastException.
      injected = true;
      ((NotesIntroInterstitialInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectInterstitial((NotesIntroInterstitialActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
