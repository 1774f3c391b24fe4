package com.aa.swipe.spotlight.main.view;

/**
 * Declares the one call that injects dependencies into a SpotlightFragment.
 */
public interface LegacySpotlightFragmentComponent {
  void injectLegacyFragment(SpotlightFragment spotlightFragment);
}
