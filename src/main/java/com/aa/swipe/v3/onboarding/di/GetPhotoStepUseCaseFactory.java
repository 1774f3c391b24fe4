package com.aa.swipe.v3.onboarding.di;

import java.util.Optional;

import com.aa.swipe.v3.onboarding.domain.usecase.GetPhotoStepUseCase;
import com.aa.swipe.v3.onboarding.domain.usecase.PhotosStateFactory;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * The default is a PhotosStateFactory, while the override is an optional GetPhotoStepUseCase.
 */
public final class GetPhotoStepUseCaseFactory implements c_2<GetPhotoStepUseCase> {
  private final g_2<Optional<GetPhotoStepUseCase>> overrideProvider;

  private final g_2<PhotosStateFactory> defaultProvider;

  private GetPhotoStepUseCaseFactory(g_2<Optional<GetPhotoStepUseCase>> overrideProvider,
      g_2<PhotosStateFactory> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetPhotoStepUseCase get() {
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static helper that hands both values to the module method and returns the result after f_2.d.
   */
  public static GetPhotoStepUseCase createOverridden(Optional<GetPhotoStepUseCase> override,
      PhotosStateFactory defaultImpl) {
    return f_2.d(OnboardingModule.Companion.provideGetPhotoStepUseCase(override, defaultImpl));
  }
}
