package com.aa.swipe.spotlight.main.view;

/**
 * Declares the one call that injects dependencies into a LearnMoreFragment.
 */
public interface SpotlightFragmentComponent {
  void injectFragment(LearnMoreFragment learnMoreFragment);
}
