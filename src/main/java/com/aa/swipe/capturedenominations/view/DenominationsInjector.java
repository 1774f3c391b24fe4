/*
 * Contract that the fragment base uses to inject its concrete CaptureDenominationsFragment.
 */
package com.aa.swipe.capturedenominations.view;

public interface DenominationsInjector {
  void inject(CaptureDenominationsFragment captureDenominationsFragment);
}
