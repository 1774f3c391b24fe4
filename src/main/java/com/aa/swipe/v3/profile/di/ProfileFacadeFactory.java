package com.aa.swipe.v3.profile.di;

import java.util.Optional;

import com.aa.swipe.v3.profile.domain.facade.ImagePreloader;
import com.aa.swipe.v3.profile.domain.facade.ImagePreloaderImpl;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies ImagePreloader, with ImagePreloaderImpl as the fallback implementation.
 */
public final class ProfileFacadeFactory implements c_2<ImagePreloader> {
  private final g_2<Optional<ImagePreloader>> overrideProvider;

  private final g_2<ImagePreloaderImpl> defaultProvider;

  private ProfileFacadeFactory(g_2<Optional<ImagePreloader>> overrideProvider,
      g_2<ImagePreloaderImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ImagePreloader get() {
    // Both the override Optional and ImagePreloaderImpl are obtained on every call.
    return provideFacade(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * @param overrideFacade Override facade.
   * @param defaultFacade Facade default.
   */
  public static ImagePreloader provideFacade(Optional<ImagePreloader> overrideFacade,
      ImagePreloaderImpl defaultFacade) {
    // ProfileModule chooses between override and default; this class only forwards.
    return f_2.d(ProfileModule.Companion.provideImagePreloader(overrideFacade, defaultFacade));
  }
}
