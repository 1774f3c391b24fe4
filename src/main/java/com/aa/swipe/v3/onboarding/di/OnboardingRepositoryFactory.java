/*
 * Supplies OnboardingRepository to Dagger from an optional override and an OnboardingRepo default.
 * get reads both, and createOverridden forwards them to
 * OnboardingModule.Companion.provideDomainRepo, which chooses the result. checkNotNullFromProvides
 * throws NullPointerException if that result is null.
 */
package com.aa.swipe.v3.onboarding.di;

import java.util.Optional;

import com.aa.swipe.v3.onboarding.domain.repo.OnboardingRepo;
import com.aa.swipe.v3.onboarding.domain.repo.OnboardingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingRepositoryFactory implements Factory<OnboardingRepository> {
  private final Provider<Optional<OnboardingRepository>> overrideProvider;

  private final Provider<OnboardingRepo> defaultProvider;

  private OnboardingRepositoryFactory(Provider<Optional<OnboardingRepository>> overrideProvider,
      Provider<OnboardingRepo> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public OnboardingRepository get() {
    // Both providers run on each call, before the module method chooses, so the default is built
    // every time.
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  public static OnboardingRepository createOverridden(Optional<OnboardingRepository> override,
      OnboardingRepo defaultImpl) {
    return Preconditions.checkNotNullFromProvides(OnboardingModule.Companion.provideDomainRepo(override, defaultImpl));
  }
}
