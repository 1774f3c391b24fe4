package com.aa.swipe.v3.onboarding.di;

import com.aa.swipe.network.domains.onboarding.service.OnboardingService;
import com.aa.swipe.onboarding.survey.repo.SurveyRepository;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * No override slot: the repository always comes from the module method, built with the service.
 */
public final class OnboardingSurveyRepoFactory implements c_2<SurveyRepository> {
  private final g_2<OnboardingService> onboardingServiceProvider;

  private OnboardingSurveyRepoFactory(g_2<OnboardingService> onboardingServiceProvider) {
    this.onboardingServiceProvider = onboardingServiceProvider;
  }

  @Override
  public SurveyRepository get() {
    // Asks the provider for the service again on every get().
    return createProvided(onboardingServiceProvider.get());
  }

  public static SurveyRepository createProvided(OnboardingService onboardingService) {
    return f_2.d(OnboardingModule.Companion.provideSurveyRepository(onboardingService));
  }
}
