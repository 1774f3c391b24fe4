/*
 * Supplies SurveyRepository to Dagger from a single OnboardingService. Each get fetches the
 * service, and createProvided passes it to OnboardingModule.Companion.createOnboardingSurveyRepo;
 * checkNotNullFromProvides throws NullPointerException on a null result.
 */
package com.aa.swipe.v3.onboarding.di;

import com.aa.swipe.network.domains.onboarding.service.OnboardingService;
import com.aa.swipe.onboarding.survey.repo.SurveyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingSurveyRepoFactory implements Factory<SurveyRepository> {
  private final Provider<OnboardingService> onboardingServiceProvider;

  private OnboardingSurveyRepoFactory(Provider<OnboardingService> onboardingServiceProvider) {
    this.onboardingServiceProvider = onboardingServiceProvider;
  }

  @Override
  public SurveyRepository get() {
    // No override is consulted; the service provider is read on every call.
    return createProvided(onboardingServiceProvider.get());
  }

  public static SurveyRepository createProvided(OnboardingService onboardingService) {
    return Preconditions.checkNotNullFromProvides(OnboardingModule.Companion.createOnboardingSurveyRepo(onboardingService));
  }
}
