package com.aa.swipe.swly;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import component.ComponentProviders;
import component.GeneratedComponentHolder;
import contextaware.ContextAvailableListener;

public abstract class ActionDispatcher extends BaseSwipeActivity {

  /**
   * Becomes true before injection runs, so an injection that throws is never retried.
   */
  private boolean injected = false;

  public ActionDispatcher() {
    // Registered from the constructor, before any listener a subclass adds.
    registerInjection();
  }

  private void registerInjection() {
    addOnContextAvailableListener(
        new ContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            // Fires once the context is ready; inject ignores every call after the first.
            inject();
          }
        });
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((AdMetadata) ((GeneratedComponentHolder) ComponentProviders.cast(this)).generatedComponent())
          .injectActivity((SeeWhoLikedYouActivity) ComponentProviders.cast(this));
    }
  }
}
