/*
 * Declares the single injection entry point for CaptureBirthdayFragment's dependencies.
 */
package com.aa.swipe.capturebirthday.view;

public interface BirthdayFragmentInjector {
  void inject(CaptureBirthdayFragment captureBirthdayFragment);
}
