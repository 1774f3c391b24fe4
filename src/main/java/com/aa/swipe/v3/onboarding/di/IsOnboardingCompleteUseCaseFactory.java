package com.aa.swipe.v3.onboarding.di;

import java.util.Optional;

import com.aa.swipe.v3.onboarding.domain.usecase.IsOnboardingCompleteUseCase;
import com.aa.swipe.v3.onboarding.domain.usecase.NotificationsEnabledCheck;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * The default is a NotificationsEnabledCheck; the override is an optional
 * IsOnboardingCompleteUseCase.
 */
public final class IsOnboardingCompleteUseCaseFactory implements c_2<IsOnboardingCompleteUseCase> {
  private final g_2<Optional<IsOnboardingCompleteUseCase>> overrideProvider;

  private final g_2<NotificationsEnabledCheck> defaultProvider;

  private IsOnboardingCompleteUseCaseFactory(
      g_2<Optional<IsOnboardingCompleteUseCase>> overrideProvider,
      g_2<NotificationsEnabledCheck> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public IsOnboardingCompleteUseCase get() {
    // Both providers are queried on every call; the module method receives both values.
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  public static IsOnboardingCompleteUseCase createOverridden(
      Optional<IsOnboardingCompleteUseCase> override, NotificationsEnabledCheck defaultImpl) {
    return f_2.d(OnboardingModule.Companion.provideIsOnboardingCompleteUseCase(override, defaultImpl));
  }
}
