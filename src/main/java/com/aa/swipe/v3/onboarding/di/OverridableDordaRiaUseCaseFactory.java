/*
 * Supplies a CategorySearcher to Dagger from an optional override and a
 * FetchCurrentInterestsUseCaseImpl default. get() resolves both providers each time and delegates
 * to provideDordaRiaUseCase. That method calls OnboardingModule.Companion.provideCategorySearcher
 * and throws NullPointerException if it returns null.
 */
package com.aa.swipe.v3.onboarding.di;

import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.CategorySearcher;
import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.FetchCurrentInterestsUseCaseImpl;

import java.util.Optional;

public final class OverridableDordaRiaUseCaseFactory implements dagger.internal.Factory<CategorySearcher> {
  private final dagger.internal.Provider<Optional<CategorySearcher>> overrideProvider;

  private final dagger.internal.Provider<FetchCurrentInterestsUseCaseImpl> defaultProvider;

  private OverridableDordaRiaUseCaseFactory(
      dagger.internal.Provider<Optional<CategorySearcher>> overrideProvider,
      dagger.internal.Provider<FetchCurrentInterestsUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public CategorySearcher get() {
    // Nothing is cached here: each get() asks both providers again, so whether instances are
    // shared depends on how those providers are scoped.
    return provideDordaRiaUseCase(overrideProvider.get(), defaultProvider.get());
  }

  public static CategorySearcher provideDordaRiaUseCase(
      Optional<CategorySearcher> override, FetchCurrentInterestsUseCaseImpl defaultUseCase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(OnboardingModule.Companion.provideCategorySearcher(override, defaultUseCase));
  }
}
