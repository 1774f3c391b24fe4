package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.usecase.DeckLoader;
import com.aa.swipe.v3.discovery.domain.usecase.DefaultDeckLoader;
import java.util.Optional;

/**
 * Yields a DeckLoader. The optional override and DefaultDeckLoader are both handed to
 * provideDeckLoader, which picks the result.
 */
public final class OverridableUseCaseFactory implements vt.c_2<DeckLoader> {
  private final vt.g_2<Optional<DeckLoader>> overrideProvider;

  private final vt.g_2<DefaultDeckLoader> defaultProvider;

  private OverridableUseCaseFactory(vt.g_2<Optional<DeckLoader>> overrideProvider,
      vt.g_2<DefaultDeckLoader> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public DeckLoader get() {
    // The default is obtained even when an override exists, because both providers are queried on
    // every call.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static DeckLoader newInstance(Optional<DeckLoader> override, DefaultDeckLoader defaultImpl) {
    return vt.f_2.d(UseCaseModule.Companion.provideDeckLoader(override, defaultImpl));
  }
}
