/*
 * Holds a public, mutable class-key string and a package-private static field typed as
 * FeedPostCommentsViewModel.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.viewmodel;

public final class PostCommentsLazyKeysD {
  static FeedPostCommentsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.aa.swipe.evvetra.feature.presentation.feedpostcomments.viewmodel.b";
}
