package com.aa.swipe.v3.onboarding.di;

import java.util.Optional;

import com.aa.swipe.v3.onboarding.domain.repo.OnboardingRepo;
import com.aa.swipe.v3.onboarding.domain.repo.OnboardingRepository;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * The default is OnboardingRepo, the override an optional OnboardingRepository; both are fetched
 * on every get().
 */
public final class OnboardingRepositoryFactory implements c_2<OnboardingRepository> {
  private final g_2<Optional<OnboardingRepository>> overrideProvider;

  private final g_2<OnboardingRepo> defaultProvider;

  private OnboardingRepositoryFactory(g_2<Optional<OnboardingRepository>> overrideProvider,
      g_2<OnboardingRepo> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public OnboardingRepository get() {
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static, so an instance can be built without the providers.
   */
  public static OnboardingRepository createOverridden(Optional<OnboardingRepository> override,
      OnboardingRepo defaultImpl) {
    return f_2.d(OnboardingModule.Companion.provideOnboardingRepository(override, defaultImpl));
  }
}
