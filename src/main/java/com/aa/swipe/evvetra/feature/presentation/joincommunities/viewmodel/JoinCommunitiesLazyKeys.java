/*
 * Exposes a fully qualified class name as a public static string, plus a package-private static
 * field of type b_2.
 */
package com.aa.swipe.evvetra.feature.presentation.joincommunities.viewmodel;

public final class JoinCommunitiesLazyKeys {
  public static String lazyClassKeyName =
      "com.aa.swipe.evvetra.feature.presentation.joincommunities.viewmodel.b";

  // Referenced by name through lazyClassKeyName.
  static b_2 keepFieldType;
}
