/*
 * Holds a public, mutable class-key string and a package-private static field typed as
 * GroupDetailsViewModel.
 */
package com.aa.swipe.evvetra.feature.presentation.groupdetails.viewmodel;

public final class GroupDetailsLazyKeysD {
  static GroupDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.aa.swipe.evvetra.feature.presentation.groupdetails.viewmodel.b";
}
