package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.usecase.ContextualSwipeEnabledUseCase;
import com.aa.swipe.v3.discovery.domain.usecase.DeckFilterCheck;
import java.util.Optional;

/**
 * Yields a DeckFilterCheck. The optional override and ContextualSwipeEnabledUseCase are both
 * passed to provideDeckFilterCheck, which decides between them.
 */
public final class OverridableSearchUseCaseFactory implements vt.c_2<DeckFilterCheck> {
  private final vt.g_2<Optional<DeckFilterCheck>> overrideProvider;

  private final vt.g_2<ContextualSwipeEnabledUseCase> defaultProvider;

  private OverridableSearchUseCaseFactory(vt.g_2<Optional<DeckFilterCheck>> overrideProvider,
      vt.g_2<ContextualSwipeEnabledUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public DeckFilterCheck get() {
    // Both providers are queried every time, override first, so obtaining the default is never
    // skipped.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static DeckFilterCheck newInstance(Optional<DeckFilterCheck> override,
      ContextualSwipeEnabledUseCase defaultImpl) {
    return vt.f_2.d(UseCaseModule.Companion.provideDeckFilterCheck(override, defaultImpl));
  }
}
