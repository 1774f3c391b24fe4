package com.aa.swipe.v3.sentencebuilder.presentation.viewmodel;

public final class SentenceBuilderLazyKeyHolderOne {
  // Class name used as a lazy map key.
  public static String lazyClassKeyName = "com.aa.swipe.v3.sentencebuilder.presentation.viewmodel.a";

  /**
   * Never assigned in this class, so it reads null until set.
   */
  static a_2 keepFieldType;
}
