package com.aa.swipe.v3.profile.presentation.viewmodel;

public final class ProfileLazyKeyHolderOne {
  // Class name used as a lazy map key.
  public static String lazyClassKeyName = "com.aa.swipe.v3.profile.presentation.viewmodel.j";

  /**
   * Not assigned in this class, so it reads null until set.
   */
  static j_2 keepFieldType;
}
