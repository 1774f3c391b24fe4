/*
 * Injects a ConversationActivity into its Hilt activity component. The constructor registers a
 * listener that runs inject once a context is available. A flag keeps repeated calls from
 * injecting twice.
 */
package com.aa.swipe.conversation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects {@link ConversationActivity} through Hilt.
 */
public abstract class Hilt_ConversationActivity extends BaseActivity {
  /**
   * This is set before the injector runs, so a repeated context callback or a direct call to
   * inject has no effect.
   */
  private boolean injected = false;

  public Hilt_ConversationActivity() {
    super();
    // Injection waits for a context rather than happening here, because the component cannot be
    // reached before the activity is attached.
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
      // This object is cast to a component holder to get its component, and the component is cast
      // to this activity's entry point.
      injected = true;
      ((ConversationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectConversationActivity((ConversationActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
