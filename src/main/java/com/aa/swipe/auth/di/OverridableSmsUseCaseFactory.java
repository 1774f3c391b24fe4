package com.aa.swipe.auth.di;

import com.aa.swipe.sms.usecase.PhoneReassuranceSmsAutoAdvanceUseCase;
import com.aa.swipe.sms.usecase.PhoneReassuranceUseCase;

import java.util.Optional;

import vt.f_2;
import vt.g_2;

/**
 * The override is passed as an Optional, so an absent override is still a valid value.
 */
public final class OverridableSmsUseCaseFactory implements vt.c_2<PhoneReassuranceUseCase> {
  private final g_2<Optional<PhoneReassuranceUseCase>> overrideProvider;

  private final g_2<PhoneReassuranceSmsAutoAdvanceUseCase> defaultProvider;

  private OverridableSmsUseCaseFactory(
      g_2<Optional<PhoneReassuranceUseCase>> overrideProvider,
      g_2<PhoneReassuranceSmsAutoAdvanceUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public PhoneReassuranceUseCase get() {
    // Resolves the default use case even when an override is present.
    return provideOverridableSmsUseCase(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * AuthModule, not this factory, picks between the override and the default.
   */
  public static PhoneReassuranceUseCase provideOverridableSmsUseCase(
      Optional<PhoneReassuranceUseCase> override,
      PhoneReassuranceSmsAutoAdvanceUseCase defaultUseCase) {
    return f_2.d(AuthModule.Companion.provideOverridableSmsUseCase(override, defaultUseCase));
  }
}
