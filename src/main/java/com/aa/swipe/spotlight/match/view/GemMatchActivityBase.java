package com.aa.swipe.spotlight.match.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;
import ut.c_2;
import ut.e_2;

public abstract class GemMatchActivityBase extends BaseSwipeActivity {
  private boolean injected = false;

  /**
   * Registering in the constructor means injection runs as soon as the activity gets a context,
   * before subclass code reads the fields.
   */
  public GemMatchActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener( new f.b_2() {
        @Override
        public void a(Context context) {
          inject();
        }
      });
  }

  @Override
  public void inject() {
    // Guards against a second context callback injecting again.
    if (!injected) {
      injected = true;
      ((GemMatchActivityComponent) ((c_2) e_2.a(this)).generatedComponent()).injectActivity((GemMatchActivity) e_2.a(this));
    }
  }
}
