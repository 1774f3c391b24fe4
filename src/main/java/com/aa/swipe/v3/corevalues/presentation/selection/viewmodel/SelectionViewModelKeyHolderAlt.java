package com.aa.swipe.v3.corevalues.presentation.selection.viewmodel;

/**
 * Same key as SelectionViewModelKeyHolder; keep both strings identical.
 */
public final class SelectionViewModelKeyHolderAlt {
  static a keepFieldType;

  /**
   * Key of the class this is referring to.
   */
  public static String lazyClassKeyName = "com.aa.swipe.v3.corevalues.presentation.selection.viewmodel.a";
}
