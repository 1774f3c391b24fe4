/*
 * Makes the activity inject its own dependencies as soon as it gets a context. The constructor
 * registers an OnContextAvailableListener, whose callback calls inject(). inject() casts this to
 * GeneratedComponentManagerHolder and GemMatchActivity, so the runtime object must be both, and
 * the injected flag keeps the injection to one.
 */
package com.aa.swipe.spotlight.match.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GemMatchActivityBase extends BaseSwipeActivity {
  private boolean injected = false;

  public GemMatchActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener( new androidx.activity.contextaware.OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
      });
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((GemMatchActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((GemMatchActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
