/*
 * Holds the same class-key string as GroupDetailsLazyKeysD and a package-private static field
 * typed as GroupDetailsViewModel.
 */
package com.aa.swipe.evvetra.feature.presentation.groupdetails.viewmodel;

public final class GroupDetailsLazyKeysE {
  static GroupDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.aa.swipe.evvetra.feature.presentation.groupdetails.viewmodel.b";
}
