package com.aa.swipe.v3.spotlight.presentation;

public final class SpotlightLazyKeyHolderOne {
  // Class name used as a lazy map key.
  public static String lazyClassKeyName = "com.aa.swipe.v3.spotlight.presentation.g";

  /**
   * g_2 here is the same-package type, not the imported dagger.internal.Provider.
   */
  static g_2 keepFieldType;
}
