/*
 * Declares the injection entry point for CaptureDordaRiaFragment's dependencies.
 */
package com.aa.swipe.capturecurrentlyinto.view.capturecurrentlyintoview;

public interface CapturedIntoViewFragmentInjector {
  void inject(CaptureDordaRiaFragment captureDordaRiaFragment);
}
