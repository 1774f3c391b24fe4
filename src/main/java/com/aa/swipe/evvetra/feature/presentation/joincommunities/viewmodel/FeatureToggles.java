/*
 * Holds one static toggle check, which always reports enabled.
 */
package com.aa.swipe.evvetra.feature.presentation.joincommunities.viewmodel;

public final class FeatureToggles {
  private FeatureToggles() {}

  public static boolean isEnabled() {
    return true;
  }
}
