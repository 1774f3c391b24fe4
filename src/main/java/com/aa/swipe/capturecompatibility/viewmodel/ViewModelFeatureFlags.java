package com.aa.swipe.capturecompatibility.viewmodel;

public final class ViewModelFeatureFlags {
  private ViewModelFeatureFlags() {
  }

  /**
   * Always returns true; no runtime input changes the result.
   */
  public static boolean isEnabled() {
    return true;
  }
}
