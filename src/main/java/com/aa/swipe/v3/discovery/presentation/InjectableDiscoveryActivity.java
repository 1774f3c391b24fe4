/*
 * Injects the activity's fields once, as soon as a context is available.
 */
package com.aa.swipe.v3.discovery.presentation;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class InjectableDiscoveryActivity extends BaseSwipeActivity {
  private boolean injected = false;

  public InjectableDiscoveryActivity() {
    // The listener is registered at construction, before any context exists.
    initInjection();
  }

  private void initInjection() {
    // Inject as soon as a context becomes available
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (injected) {
      return;
    }
    // The flag is set first, so a repeat call returns early. The casts throw unless this is a
    // DiscoveryMatchedActivity whose component implements DiscoveryActivityComponent.
    injected = true;
    ((DiscoveryActivityComponent) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity(((DiscoveryMatchedActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
  }
}
