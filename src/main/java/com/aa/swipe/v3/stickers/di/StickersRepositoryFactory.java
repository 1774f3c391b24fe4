/*
 * Dagger factory for the StickersFacade built from an optional override and a default
 * StickerUserRepository. get reads both providers and passes them to provideRepository, which
 * delegates to StickersFacadeModule.Companion.resolve and throws through checkNotNullFromProvides
 * if that returns null.
 */
package com.aa.swipe.v3.stickers.di;

import java.util.Optional;

import com.aa.swipe.v3.stickers.data.repo.StickerUserRepository;
import stickers.StickersFacade;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StickersRepositoryFactory implements Factory<StickersFacade> {
  private final Provider<Optional<StickersFacade>> overrideProvider;

  private final Provider<StickerUserRepository> defaultProvider;

  private StickersRepositoryFactory(Provider<Optional<StickersFacade>> overrideProvider,
      Provider<StickerUserRepository> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public StickersFacade get() {
    // Both providers are read on every call, whether or not the override is set.
    return provideRepository(overrideProvider.get(), defaultProvider.get());
  }

  public static StickersFacade provideRepository(Optional<StickersFacade> override,
      StickerUserRepository default_) {
    return Preconditions.checkNotNullFromProvides(StickersFacadeModule.Companion.resolve(override, default_));
  }
}
