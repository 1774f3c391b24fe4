/*
 * Provides a DeckFilterCheck from an optional override and a ContextualSwipeEnabledUseCase
 * default. get() resolves both inputs, and newInstance forwards them to the module method and
 * null-checks the returned check.
 */
package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.usecase.ContextualSwipeEnabledUseCase;
import com.aa.swipe.v3.discovery.domain.usecase.DeckFilterCheck;
import java.util.Optional;

/**
 * Yields a DeckFilterCheck. The optional override and ContextualSwipeEnabledUseCase are both
 * passed to overrideUseCaseN, which decides between them.
 */
public final class OverridableSearchUseCaseFactory implements dagger.internal.Factory<DeckFilterCheck> {
  /**
   * Optional, so overrideUseCaseN can tell an absent override from a present one.
   */
  private final dagger.internal.Provider<Optional<DeckFilterCheck>> overrideProvider;

  private final dagger.internal.Provider<ContextualSwipeEnabledUseCase> defaultProvider;

  private OverridableSearchUseCaseFactory(dagger.internal.Provider<Optional<DeckFilterCheck>> overrideProvider,
      dagger.internal.Provider<ContextualSwipeEnabledUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public DeckFilterCheck get() {
    // Both providers run on every call, override first, so the default is obtained even when an
    // override is present.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static DeckFilterCheck newInstance(Optional<DeckFilterCheck> override,
      ContextualSwipeEnabledUseCase defaultImpl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.overrideUseCaseN(override, defaultImpl));
  }
}
