/*
 * Declares the component method that injects a CaptureNameFragment.
 */
package com.aa.swipe.capturename.view;

public interface CaptureNameInjector {
  void inject(CaptureNameFragment fragment);
}
