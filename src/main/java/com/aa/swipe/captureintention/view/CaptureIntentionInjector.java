/*
 * Declares the component method that injects a CaptureIntentionFragment.
 */
package com.aa.swipe.captureintention.view;

public interface CaptureIntentionInjector {
  void inject(CaptureIntentionFragment fragment);
}
