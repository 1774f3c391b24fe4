/*
 * Base activity that makes sure a SentenceBuilderActivity is injected at most once. The
 * constructor registers a context-available listener that calls inject, and inject uses the
 * injected flag to skip later calls before looking up the generated component and injecting this
 * instance.
 */
package com.aa.swipe.v3.sentencebuilder.presentation;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SentenceBuilderBaseActivity extends BaseSwipeActivity {
  private boolean injected = false;

  public SentenceBuilderBaseActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injects once a context becomes available.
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
      // Set before injecting, so a nested or repeated call returns at once; the cast that follows
      // throws if this object is not a SentenceBuilderActivity.
      injected = true;
      ((SentenceBuilderActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity(((SentenceBuilderActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
