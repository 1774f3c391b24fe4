/*
 * Declares the single method that injects dependencies into a CaptureFaithFragment.
 */
package com.aa.swipe.onboarding.faith;

public interface CaptureFaithFragment_GeneratedInjector  {
  void injectCaptureFaithFragment(CaptureFaithFragment captureFaithFragment);
}
