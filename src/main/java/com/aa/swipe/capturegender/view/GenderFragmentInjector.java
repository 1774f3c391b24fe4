/*
 * Declares the component method that injects a CaptureGenderFragment's fields.
 */
package com.aa.swipe.capturegender.view;

public interface GenderFragmentInjector {
  void inject(CaptureGenderFragment fragment);
}
