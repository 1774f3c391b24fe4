/*
 * Feature switch whose isEnabled always returns true; it cannot be instantiated.
 */
package com.aa.swipe.v3.corevalues.presentation.selection.viewmodel;

public final class SelectionFlags {
  public static boolean isEnabled() {
    return true;
  }

  private SelectionFlags() {
  }
}
