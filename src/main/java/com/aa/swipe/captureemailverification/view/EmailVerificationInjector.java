/*
 * Contract that the fragment base uses to inject its concrete CaptureEmailVerificationFragment.
 */
package com.aa.swipe.captureemailverification.view;

public interface EmailVerificationInjector {
  void inject(CaptureEmailVerificationFragment captureEmailVerificationFragment);
}
