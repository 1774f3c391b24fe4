/*
 * Dagger factory for SmsAutoAdvanceUseCase. get forwards the optional override and the
 * enabled-check default to AuthModule.Companion.provideSmsStatusUseCase through
 * provideOverridableSmsVerify.
 */
package com.aa.swipe.auth.di;

import com.aa.swipe.sms.usecase.SmsAutoAdvanceEnabledUseCase;
import com.aa.swipe.sms.usecase.SmsAutoAdvanceUseCase;

import java.util.Optional;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OverridableSmsVerifyFactory implements dagger.internal.Factory<SmsAutoAdvanceUseCase> {
  private final Provider<Optional<SmsAutoAdvanceUseCase>> overrideProvider;

  private final Provider<SmsAutoAdvanceEnabledUseCase> defaultProvider;

  private OverridableSmsVerifyFactory(Provider<Optional<SmsAutoAdvanceUseCase>> overrideProvider,
      Provider<SmsAutoAdvanceEnabledUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public SmsAutoAdvanceUseCase get() {
    // The default provider is called each time, whether or not an override is present.
    return provideOverridableSmsVerify(overrideProvider.get(), defaultProvider.get());
  }

  public static SmsAutoAdvanceUseCase provideOverridableSmsVerify(
      Optional<SmsAutoAdvanceUseCase> override, SmsAutoAdvanceEnabledUseCase defaultUseCase) {
    // Null results are rejected by checkNotNullFromProvides, which throws rather than returning.
    return Preconditions.checkNotNullFromProvides(AuthModule.Companion.provideSmsStatusUseCase(override, defaultUseCase));
  }
}
