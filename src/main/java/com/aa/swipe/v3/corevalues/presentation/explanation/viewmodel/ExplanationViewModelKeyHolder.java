package com.aa.swipe.v3.corevalues.presentation.explanation.viewmodel;

/**
 * lazyClassKeyName must equal the qualified name of keepFieldType's class.
 */
public final class ExplanationViewModelKeyHolder {
  static a keepFieldType;

  /**
   * Key of the class this is referring to.
   */
  public static String lazyClassKeyName = "com.aa.swipe.v3.corevalues.presentation.explanation.viewmodel.a";
}
