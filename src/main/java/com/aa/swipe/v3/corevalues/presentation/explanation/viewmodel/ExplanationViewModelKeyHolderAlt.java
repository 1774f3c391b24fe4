package com.aa.swipe.v3.corevalues.presentation.explanation.viewmodel;

/**
 * Same key as ExplanationViewModelKeyHolder; keep both strings identical.
 */
public final class ExplanationViewModelKeyHolderAlt {
  static a keepFieldType;

  /**
   * Key of the class this is referring to.
   */
  public static String lazyClassKeyName = "com.aa.swipe.v3.corevalues.presentation.explanation.viewmodel.a";
}
