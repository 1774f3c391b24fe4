/*
 * Each get() reads both providers and forwards the results to overrideSwiperRepository, returning
 * its value once checked for null. Nothing is kept between calls.
 */
package com.aa.swipe.v3.discovery.di;

import java.util.Optional;

import com.aa.swipe.swiper.repository.CallaRoRepository;
import com.aa.swipe.swiper.repository.CallaRoRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies CallaRoRepository; UseCaseModule.Companion picks between the optional override and
 * CallaRoRepositoryImpl.
 */
public final class SwiperRepositoryFactory implements Factory<CallaRoRepository> {
  private final Provider<Optional<CallaRoRepository>> overrideProvider;

  private final Provider<CallaRoRepositoryImpl> defaultProvider;

  private SwiperRepositoryFactory(Provider<Optional<CallaRoRepository>> overrideProvider,
      Provider<CallaRoRepositoryImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public CallaRoRepository get() {
    // The default repository is requested every time, even when an override is present.
    return provideSwiperRepository(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static, so the same result can be built from values already at hand without a factory
   * instance.
   */
  public static CallaRoRepository provideSwiperRepository(
      Optional<CallaRoRepository> override, CallaRoRepositoryImpl defaultRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.overrideSwiperRepository(override, defaultRepository));
  }
}
