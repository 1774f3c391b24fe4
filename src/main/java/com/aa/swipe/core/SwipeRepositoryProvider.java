/*
 * Dagger factory yielding a LiveStreamerRepo from SwipeServiceModule.provideSwipeHandler.
 */
package com.aa.swipe.core;

import com.aa.swipe.swipe.LiveStreamerRepo;

public final class SwipeRepositoryProvider implements dagger.internal.Factory<LiveStreamerRepo> {
  private final SwipeServiceModule module;

  private SwipeRepositoryProvider(SwipeServiceModule module) {
    this.module = module;
  }

  @Override
  public LiveStreamerRepo get() {
    return provideSwipeRepository(module);
  }

  public static LiveStreamerRepo provideSwipeRepository(SwipeServiceModule instance) {
    // Throws NullPointerException if the module method returns null; nothing is cached, so each
    // call invokes the module again.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSwipeHandler());
  }
}
