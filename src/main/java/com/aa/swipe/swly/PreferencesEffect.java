/*
 * Component contract that injects dependencies into a SeeWhoLikedYouFragment.
 */
package com.aa.swipe.swly;

public interface PreferencesEffect {
  void injectFragment(SeeWhoLikedYouFragment arg0);
}
