/*
 * Static switch for the group details package; isEnabled returns true on every call.
 */
package com.aa.swipe.evvetra.feature.presentation.groupdetails.viewmodel;

public final class GroupDetailsFlags {
  private GroupDetailsFlags() {}

  public static boolean isEnabled() {
    return true;
  }
}
