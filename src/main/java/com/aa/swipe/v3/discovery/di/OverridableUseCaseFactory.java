/*
 * Supplies a DeckLoader by passing an optional override and a DefaultDeckLoader to
 * UseCaseModule.Companion.provideDeckLoader. get() resolves both from providers, and the static
 * newInstance performs the call and the null check.
 */
package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.usecase.DeckLoader;
import com.aa.swipe.v3.discovery.domain.usecase.DefaultDeckLoader;
import java.util.Optional;

public final class OverridableUseCaseFactory implements dagger.internal.Factory<DeckLoader> {
  private final dagger.internal.Provider<Optional<DeckLoader>> overrideProvider;

  private final dagger.internal.Provider<DefaultDeckLoader> defaultProvider;

  private OverridableUseCaseFactory(dagger.internal.Provider<Optional<DeckLoader>> overrideProvider,
      dagger.internal.Provider<DefaultDeckLoader> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public DeckLoader get() {
    // Both providers are queried each time, the override first, even when the override is present.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static DeckLoader newInstance(Optional<DeckLoader> override, DefaultDeckLoader defaultImpl) {
    // A null from provideDeckLoader ends in NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.provideDeckLoader(override, defaultImpl));
  }
}
