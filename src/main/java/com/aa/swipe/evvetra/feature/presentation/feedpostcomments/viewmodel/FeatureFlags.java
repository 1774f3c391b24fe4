/*
 * Static switch whose isEnabled check returns true on every call.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.viewmodel;

public final class FeatureFlags {
  private FeatureFlags() {}

  public static boolean isEnabled() {
    return true;
  }
}
