package com.aa.swipe.v3.profile.presentation.viewmodel;

public final class ProfileLazyKeyHolderTwo {
  // Class name used as a lazy map key.
  public static String lazyClassKeyName = "com.aa.swipe.v3.profile.presentation.viewmodel.j";

  /**
   * Same key string as ProfileLazyKeyHolderOne; this field is never assigned here.
   */
  static j_2 keepFieldType;
}
