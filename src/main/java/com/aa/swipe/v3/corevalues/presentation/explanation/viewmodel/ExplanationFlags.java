/*
 * Feature switch whose isEnabled always returns true; it cannot be instantiated.
 */
package com.aa.swipe.v3.corevalues.presentation.explanation.viewmodel;

public final class ExplanationFlags {
  public static boolean isEnabled() {
    return true;
  }

  private ExplanationFlags() {
  }
}
