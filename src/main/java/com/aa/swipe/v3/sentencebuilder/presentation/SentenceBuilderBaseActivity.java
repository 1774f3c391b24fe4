package com.aa.swipe.v3.sentencebuilder.presentation;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;
import f.b_2;
import ut.c_2;
import ut.e_2;

public abstract class SentenceBuilderBaseActivity extends BaseSwipeActivity {
  private boolean injected = false;

  public SentenceBuilderBaseActivity() {
    super();
    // Registered in the constructor so the listener exists before a context arrives.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injects once a context becomes available.
    addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set before injecting, so a failed injection is never retried.
      injected = true;
      ((SentenceBuilderActivityComponent) ((c_2) e_2.a(this)).generatedComponent()).injectActivity(((SentenceBuilderActivity) e_2.a(this)));
    }
  }
}
