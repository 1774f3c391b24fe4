/*
 * Supplies GetPhotoStepUseCase to Dagger from an optional override and a PhotosStateFactory
 * default, both read fresh on each get. createOverridden forwards them to
 * OnboardingModule.Companion.provideGetPhotoStepUseCase, which decides the result. A null return
 * makes checkNotNullFromProvides throw NullPointerException.
 */
package com.aa.swipe.v3.onboarding.di;

import java.util.Optional;

import com.aa.swipe.v3.onboarding.domain.usecase.GetPhotoStepUseCase;
import com.aa.swipe.v3.onboarding.domain.usecase.PhotosStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetPhotoStepUseCaseFactory implements Factory<GetPhotoStepUseCase> {
  private final Provider<Optional<GetPhotoStepUseCase>> overrideProvider;

  private final Provider<PhotosStateFactory> defaultProvider;

  private GetPhotoStepUseCaseFactory(Provider<Optional<GetPhotoStepUseCase>> overrideProvider,
      Provider<PhotosStateFactory> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetPhotoStepUseCase get() {
    // Both providers are queried on every call, so the default is produced whether or not the
    // override is used.
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static helper that hands both values to the module method and returns the result after Preconditions.d.
   */
  public static GetPhotoStepUseCase createOverridden(Optional<GetPhotoStepUseCase> override,
      PhotosStateFactory defaultImpl) {
    return Preconditions.checkNotNullFromProvides(OnboardingModule.Companion.provideGetPhotoStepUseCase(override, defaultImpl));
  }
}
