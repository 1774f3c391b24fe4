/*
 * Holds the same class-key string as its D counterpart and a package-private static field typed as
 * FeedPostCommentsViewModel.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.viewmodel;

public final class PostCommentsLazyKeysE {
  static FeedPostCommentsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.aa.swipe.evvetra.feature.presentation.feedpostcomments.viewmodel.b";
}
