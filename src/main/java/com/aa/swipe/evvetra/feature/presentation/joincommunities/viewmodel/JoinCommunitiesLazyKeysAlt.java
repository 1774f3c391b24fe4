/*
 * Carries the same class name string as JoinCommunitiesLazyKeys, plus its own package-private
 * static field of type b_2.
 */
package com.aa.swipe.evvetra.feature.presentation.joincommunities.viewmodel;

public final class JoinCommunitiesLazyKeysAlt {
  public static String lazyClassKeyName =
      "com.aa.swipe.evvetra.feature.presentation.joincommunities.viewmodel.b";

  // Referenced by name through lazyClassKeyName.
  static b_2 keepFieldType;
}
