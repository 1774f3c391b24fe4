package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.facade.LikeInteractionFacade;
import com.aa.swipe.v3.discovery.domain.facade.SwipeSessionController;

/**
 * Exposes a LikeInteractionFacade under the SwipeSessionController type through
 * LikeInteractionModule.INSTANCE.
 */
public final class LikeInteractionFacadeFactory implements dagger.internal.Factory<SwipeSessionController> {
  private final dagger.internal.Provider<LikeInteractionFacade> defaultLikeInteractionFacadeProvider;

  private LikeInteractionFacadeFactory(
      dagger.internal.Provider<LikeInteractionFacade> defaultLikeInteractionFacadeProvider) {
    this.defaultLikeInteractionFacadeProvider = defaultLikeInteractionFacadeProvider;
  }

  @Override
  public SwipeSessionController get() {
    // Nothing is cached here. Each call asks the provider again and hands the result straight to
    // the module.
    return newInstance(defaultLikeInteractionFacadeProvider.get());
  }

  public static SwipeSessionController newInstance(LikeInteractionFacade defaultLikeInteractionFacade) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(LikeInteractionModule.INSTANCE.provideLikeInteractionFacade(defaultLikeInteractionFacade));
  }
}
