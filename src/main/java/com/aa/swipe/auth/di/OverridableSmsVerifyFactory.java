package com.aa.swipe.auth.di;

import com.aa.swipe.sms.usecase.SmsAutoAdvanceEnabledUseCase;
import com.aa.swipe.sms.usecase.SmsAutoAdvanceUseCase;

import java.util.Optional;

import vt.f_2;
import vt.g_2;

/**
 * The override is an Optional; the default provider is resolved on every get() regardless.
 */
public final class OverridableSmsVerifyFactory implements vt.c_2<SmsAutoAdvanceUseCase> {
  private final g_2<Optional<SmsAutoAdvanceUseCase>> overrideProvider;

  private final g_2<SmsAutoAdvanceEnabledUseCase> defaultProvider;

  private OverridableSmsVerifyFactory(g_2<Optional<SmsAutoAdvanceUseCase>> overrideProvider,
      g_2<SmsAutoAdvanceEnabledUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public SmsAutoAdvanceUseCase get() {
    return provideOverridableSmsVerify(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * The choice between override and default happens inside AuthModule.
   */
  public static SmsAutoAdvanceUseCase provideOverridableSmsVerify(
      Optional<SmsAutoAdvanceUseCase> override, SmsAutoAdvanceEnabledUseCase defaultUseCase) {
    return f_2.d(AuthModule.Companion.provideOverridableSmsVerify(override, defaultUseCase));
  }
}
