/*
 * Contract the generated component is cast to for injecting TransitionScreenFragment.
 */
package com.aa.swipe.onboarding.transitionscreen.view;

public interface TransitionScreenFragmentInjector {
  void inject(TransitionScreenFragment fragment);
}
