/*
 * Dagger factory with a single dependency. get resolves a PhoenixProfileLayoutId, and the static
 * provideDefaultUseCase turns it into a GetProfileLayoutConfigUseCase through
 * ProfileModule.Companion.provideCommonUseCase, with checkNotNullFromProvides rejecting a null
 * result.
 */
package com.aa.swipe.v3.profile.di;

import com.app.swipe.v3.common.usecases.GetProfileLayoutConfigUseCase;
import com.app.swipe.v3.common.usecases.PhoenixProfileLayoutId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileDefaultUseCaseFactory implements Factory<GetProfileLayoutConfigUseCase> {
  private final Provider<PhoenixProfileLayoutId> defaultProvider;

  private ProfileDefaultUseCaseFactory(Provider<PhoenixProfileLayoutId> defaultProvider) {
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetProfileLayoutConfigUseCase get() {
    // The provider is resolved on every call, and nothing is cached between calls.
    return provideDefaultUseCase(defaultProvider.get());
  }

  /**
   * @param defaultUseCase Default implementation.
   */
  public static GetProfileLayoutConfigUseCase provideDefaultUseCase(
      PhoenixProfileLayoutId defaultUseCase) {
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideCommonUseCase(defaultUseCase));
  }
}
