/*
 * Contract the generated component is cast to for injecting UpdateTermsFragment.
 */
package com.aa.swipe.onboarding.terms.view;

public interface TermsFragmentInjector {
  void inject(UpdateTermsFragment fragment);
}
