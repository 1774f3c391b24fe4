package com.aa.swipe.v3.spotlight.presentation;

public final class SpotlightLazyKeyHolderTwo {
  // Class name used as a lazy map key.
  public static String lazyClassKeyName = "com.aa.swipe.v3.spotlight.presentation.g";

  /**
   * Same key string as SpotlightLazyKeyHolderOne; this field is never assigned here.
   */
  static g_2 keepFieldType;
}
