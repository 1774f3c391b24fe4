/*
 * Dagger factory for PhoneReassuranceUseCase. get passes the optional override and the
 * auto-advance default to provideOverridableSmsUseCase. The choice between them is left to
 * AuthModule.Companion.provideSmsUseCase.
 */
package com.aa.swipe.auth.di;

import com.aa.swipe.sms.usecase.PhoneReassuranceSmsAutoAdvanceUseCase;
import com.aa.swipe.sms.usecase.PhoneReassuranceUseCase;

import java.util.Optional;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OverridableSmsUseCaseFactory implements dagger.internal.Factory<PhoneReassuranceUseCase> {
  private final Provider<Optional<PhoneReassuranceUseCase>> overrideProvider;

  private final Provider<PhoneReassuranceSmsAutoAdvanceUseCase> defaultProvider;

  private OverridableSmsUseCaseFactory(
      Provider<Optional<PhoneReassuranceUseCase>> overrideProvider,
      Provider<PhoneReassuranceSmsAutoAdvanceUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public PhoneReassuranceUseCase get() {
    // Both providers are read on every call, even when the override is present.
    return provideOverridableSmsUseCase(overrideProvider.get(), defaultProvider.get());
  }

  public static PhoneReassuranceUseCase provideOverridableSmsUseCase(
      Optional<PhoneReassuranceUseCase> override,
      PhoneReassuranceSmsAutoAdvanceUseCase defaultUseCase) {
    // A null from the module method makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(AuthModule.Companion.provideSmsUseCase(override, defaultUseCase));
  }
}
