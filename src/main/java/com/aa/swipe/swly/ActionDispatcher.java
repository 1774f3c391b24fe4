/*
 * Abstract activity base that injects its dependencies once, as soon as a context is available.
 * The constructor registers a listener whose callback calls inject. inject casts this activity to
 * GeneratedComponentManagerHolder, treats the generated component as AdMetadata and passes itself
 * in as a SeeWhoLikedYouActivity.
 */
package com.aa.swipe.swly;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class ActionDispatcher extends BaseSwipeActivity {

  private boolean injected = false;

  public ActionDispatcher() {
    // Registered from the constructor, before any listener a subclass adds.
    registerInjection();
  }

  private void registerInjection() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  public void inject() {
    // The flag is set before injecting, so repeat calls do nothing.
    if (!injected) {
      injected = true;
      ((AdMetadata) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectActivity((SeeWhoLikedYouActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
