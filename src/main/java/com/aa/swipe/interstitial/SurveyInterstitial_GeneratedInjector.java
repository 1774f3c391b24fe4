/*
 * Declares the single method that injects dependencies into a SurveyInterstitial.
 */
package com.aa.swipe.interstitial;

public interface SurveyInterstitial_GeneratedInjector  {
  void injectSurveyInterstitial(SurveyInterstitial surveyInterstitial);
}
