/*
 * Contract that the fragment base uses to inject its concrete SuggestedForYouFragment.
 */
package com.aa.swipe.capturecurrentlyinto.view.suggestedforyouview;

public interface SuggestedForYouInjector {
  void inject(SuggestedForYouFragment suggestedForYouFragment);
}
