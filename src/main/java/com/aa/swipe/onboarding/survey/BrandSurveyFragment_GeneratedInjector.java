/*
 * Declares the entry point through which the fragment-scoped Hilt component injects the
 * dependencies of a BrandSurveyFragment instance.
 */
package com.aa.swipe.onboarding.survey;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BrandSurveyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BrandSurveyFragment_GeneratedInjector {
  void injectBrandSurveyFragment(BrandSurveyFragment brandSurveyFragment);
}
