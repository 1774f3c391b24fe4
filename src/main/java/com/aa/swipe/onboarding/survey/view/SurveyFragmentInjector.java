/*
 * Contract the generated component is cast to for injecting BrandSurveyFragment.
 */
package com.aa.swipe.onboarding.survey.view;

public interface SurveyFragmentInjector {
  void inject(BrandSurveyFragment fragment);
}
