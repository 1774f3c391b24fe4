/*
 * Produces the SwipeSessionController binding from a concrete implementation. get() takes that
 * implementation from its provider, and the static newInstance forwards it to
 * provideLikeInteractionFacade, whose return value is what the graph receives.
 */
package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.facade.SwipeSessionControllerImpl;
import com.aa.swipe.v3.discovery.domain.facade.SwipeSessionController;

/**
 * Exposes a SwipeSessionControllerImpl under the SwipeSessionController type through
 * LikeInteractionModule.INSTANCE.
 */
public final class LikeInteractionFacadeFactory implements dagger.internal.Factory<SwipeSessionController> {
  private final dagger.internal.Provider<SwipeSessionControllerImpl> defaultLikeInteractionFacadeProvider;

  private LikeInteractionFacadeFactory(
      dagger.internal.Provider<SwipeSessionControllerImpl> defaultLikeInteractionFacadeProvider) {
    this.defaultLikeInteractionFacadeProvider = defaultLikeInteractionFacadeProvider;
  }

  @Override
  public SwipeSessionController get() {
    // Each call queries the provider again and reruns the module method.
    return newInstance(defaultLikeInteractionFacadeProvider.get());
  }

  public static SwipeSessionController newInstance(SwipeSessionControllerImpl defaultLikeInteractionFacade) {
    // checkNotNullFromProvides refuses a null from provideLikeInteractionFacade with a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(LikeInteractionModule.INSTANCE.provideLikeInteractionFacade(defaultLikeInteractionFacade));
  }
}
