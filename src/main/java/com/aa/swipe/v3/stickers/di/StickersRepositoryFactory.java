package com.aa.swipe.v3.stickers.di;

import java.util.Optional;

import com.aa.swipe.v3.stickers.data.repo.StickerUserRepository;
import stickers.StickersFacade;
import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class StickersRepositoryFactory implements c_2<StickersFacade> {
  private final g_2<Optional<StickersFacade>> overrideProvider;

  private final g_2<StickerUserRepository> defaultProvider;

  private StickersRepositoryFactory(g_2<Optional<StickersFacade>> overrideProvider,
      g_2<StickerUserRepository> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public StickersFacade get() {
    // Both providers are called every time; StickerUserRepository is obtained even if an override
    // is present.
    return provideRepository(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static form of get for callers that already hold both values.
   */
  public static StickersFacade provideRepository(Optional<StickersFacade> override,
      StickerUserRepository default_) {
    return f_2.d(StickersFacadeModule.Companion.resolve(override, default_));
  }
}
