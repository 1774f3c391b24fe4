/*
 * Feature switch whose isEnabled always returns true; it cannot be instantiated.
 */
package com.aa.swipe.v3.dimensions.presentation.flow;

public final class DimensionsFlags {
  public static boolean isEnabled() {
    return true;
  }

  private DimensionsFlags() {
  }
}
