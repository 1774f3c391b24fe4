package com.aa.swipe.v3.dimensions.presentation.flow;

/**
 * lazyClassKeyName must equal the qualified name of keepFieldType's class.
 */
public final class DimensionsFlowKeyHolder {
  static y keepFieldType;

  /**
   * Key of the class this is referring to.
   */
  public static String lazyClassKeyName = "com.aa.swipe.v3.dimensions.presentation.flow.y";
}
