/*
 * Feature check whose isEnabled method always returns true.
 */
package com.aa.swipe.v3.profile.presentation.viewmodel;

public final class ProfileFlags {
  private ProfileFlags() {
  }

  public static boolean isEnabled() {
    return true;
  }
}
