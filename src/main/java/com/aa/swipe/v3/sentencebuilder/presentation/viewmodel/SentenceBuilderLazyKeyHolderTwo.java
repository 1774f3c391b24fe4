package com.aa.swipe.v3.sentencebuilder.presentation.viewmodel;

public final class SentenceBuilderLazyKeyHolderTwo {
  // Class name used as a lazy map key.
  public static String lazyClassKeyName = "com.aa.swipe.v3.sentencebuilder.presentation.viewmodel.a";

  /**
   * Same key string as SentenceBuilderLazyKeyHolderOne; this field is never assigned here.
   */
  static a_2 keepFieldType;
}
