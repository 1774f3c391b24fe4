package com.aa.swipe.v3.dimensions.presentation.flow;

/**
 * Same key as DimensionsFlowKeyHolder; keep both strings identical.
 */
public final class DimensionsFlowKeyHolderAlt {
  static y keepFieldType;

  /**
   * Key of the class this is referring to.
   */
  public static String lazyClassKeyName = "com.aa.swipe.v3.dimensions.presentation.flow.y";
}
