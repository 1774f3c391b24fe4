package com.aa.swipe.capturecompatibility.view;

/**
 * The object from generatedComponent() must implement this, or the cast in injectOnce fails.
 */
public interface CompatibilityFragmentInjector {
  void inject(CaptureCompatibilityFragment captureCompatibilityFragment);
}
