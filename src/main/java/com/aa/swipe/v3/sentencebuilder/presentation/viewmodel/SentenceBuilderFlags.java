/*
 * Feature check whose isEnabled method always returns true.
 */
package com.aa.swipe.v3.sentencebuilder.presentation.viewmodel;

public final class SentenceBuilderFlags {
  private SentenceBuilderFlags() {
  }

  public static boolean isEnabled() {
    return true;
  }
}
