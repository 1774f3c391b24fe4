package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.facade.LikeInteractionFacade;
import com.aa.swipe.v3.discovery.domain.facade.SwipeSessionController;

/**
 * Exposes a LikeInteractionFacade under the SwipeSessionController type through
 * LikeInteractionModule.INSTANCE.
 */
public final class LikeInteractionFacadeFactory implements vt.c_2<SwipeSessionController> {
  private final vt.g_2<LikeInteractionFacade> defaultLikeInteractionFacadeProvider;

  private LikeInteractionFacadeFactory(
      vt.g_2<LikeInteractionFacade> defaultLikeInteractionFacadeProvider) {
    this.defaultLikeInteractionFacadeProvider = defaultLikeInteractionFacadeProvider;
  }

  @Override
  public SwipeSessionController get() {
    // Nothing is cached here. Each call asks the provider again and hands the result straight to
    // the module.
    return newInstance(defaultLikeInteractionFacadeProvider.get());
  }

  public static SwipeSessionController newInstance(LikeInteractionFacade defaultLikeInteractionFacade) {
    return vt.f_2.d(LikeInteractionModule.INSTANCE.provideLikeInteractionFacade(defaultLikeInteractionFacade));
  }
}
