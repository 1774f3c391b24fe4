/*
 * Declares the entry point through which the fragment-scoped Hilt component injects the
 * dependencies of an UpdateTermsFragment instance.
 */
package com.aa.swipe.onboarding.terms.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UpdateTermsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UpdateTermsFragment_GeneratedInjector {
  void injectUpdateTermsFragment(UpdateTermsFragment updateTermsFragment);
}
