/*
 * Dagger factory yielding a LiveMaintenanceMode from SwipeServiceModule.provideSwipeService.
 */
package com.aa.swipe.core;

import com.aa.swipe.swipe.LiveMaintenanceMode;

public final class SwipeServiceProvider implements dagger.internal.Factory<LiveMaintenanceMode> {
  private final SwipeServiceModule module;

  private SwipeServiceProvider(SwipeServiceModule module) {
    this.module = module;
  }

  @Override
  public LiveMaintenanceMode get() {
    return provideSwipeService(module);
  }

  public static LiveMaintenanceMode provideSwipeService(SwipeServiceModule instance) {
    // Throws NullPointerException if the module returns null; get() calls the module anew every
    // time.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSwipeService());
  }
}
