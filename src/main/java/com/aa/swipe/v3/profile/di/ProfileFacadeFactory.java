/*
 * Dagger factory for ImagePreloader. get resolves an Optional override and an ImagePreloaderImpl
 * default, and the static provideFacade passes both to
 * ProfileModule.Companion.provideImagePreloader. A null from the module becomes a
 * NullPointerException through checkNotNullFromProvides.
 */
package com.aa.swipe.v3.profile.di;

import java.util.Optional;

import com.aa.swipe.v3.profile.domain.facade.ImagePreloader;
import com.aa.swipe.v3.profile.domain.facade.ImagePreloaderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileFacadeFactory implements Factory<ImagePreloader> {
  private final Provider<Optional<ImagePreloader>> overrideProvider;

  private final Provider<ImagePreloaderImpl> defaultProvider;

  private ProfileFacadeFactory(Provider<Optional<ImagePreloader>> overrideProvider,
      Provider<ImagePreloaderImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ImagePreloader get() {
    // Both providers are called before the module decides, so the default is requested even when
    // an override is present.
    return provideFacade(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * @param overrideFacade Override facade.
   * @param defaultFacade Facade default.
   */
  public static ImagePreloader provideFacade(Optional<ImagePreloader> overrideFacade,
      ImagePreloaderImpl defaultFacade) {
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideImagePreloader(overrideFacade, defaultFacade));
  }
}
