/*
 * Hilt entry point in the fragment component that lets it inject a SurveyInterstitialFragment's
 * members.
 */
package com.aa.swipe.interstitial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SurveyInterstitialFragment.class
)
@GeneratedEntryPoint
public interface SurveyInterstitialFragment_GeneratedInjector {
  /**
   * The fragment component implements this, and a call sets the given fragment's injected fields.
   */
  void injectSurveyInterstitialFragment(SurveyInterstitialFragment surveyInterstitialFragment);
}
