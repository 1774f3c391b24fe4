/*
 * Feature check whose isEnabled method always returns true.
 */
package com.aa.swipe.v3.spotlight.presentation;

public final class SpotlightFlags {
  private SpotlightFlags() {
  }

  public static boolean isEnabled() {
    return true;
  }
}
