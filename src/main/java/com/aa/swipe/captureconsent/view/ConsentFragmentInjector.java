package com.aa.swipe.captureconsent.view;

/**
 * generatedComponent() must return an object of this type, or injectOnce's cast fails.
 */
public interface ConsentFragmentInjector {
  void inject(CaptureConsentFragment captureConsentFragment);
}
