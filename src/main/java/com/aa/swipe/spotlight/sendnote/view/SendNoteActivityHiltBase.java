package com.aa.swipe.spotlight.sendnote.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import f.b_2;
import ut.c_2;
import ut.e_2;

public abstract class SendNoteActivityHiltBase extends BaseSwipeActivity {
  private boolean injected = false;

  public SendNoteActivityHiltBase() {
    _initHiltInternal();
  }

  /**
   * Called from the constructor so the listener exists before onCreate makes the context
   * available.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag is set first, so injection runs at most once and is not retried.
    if (!injected) {
      injected = true;
      ((SendNoteInjector) ((c_2) e_2.a(this)).generatedComponent()).injectSendNote((SendNoteActivity) e_2.a(this));
    }
  }

}
