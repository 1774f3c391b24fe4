/*
 * Declares the Hilt entry point, installed in the fragment component, that the component uses to
 * fill the injected members of a ConsentCategoryFragment instance.
 */
package com.aa.swipe.consent.category.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConsentCategoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConsentCategoryFragment_GeneratedInjector {
  void injectConsentCategoryFragment(ConsentCategoryFragment consentCategoryFragment);
}
