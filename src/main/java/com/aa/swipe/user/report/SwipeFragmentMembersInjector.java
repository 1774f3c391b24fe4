/*
 * Static setters write an ImageLoader and a SessionStore directly into a ReportDialogFragment, so
 * those fields must be visible from this package. The private constructor stores providers of the
 * same two types.
 */
package com.aa.swipe.user.report;

import com.aa.swipe.image.ImageLoader;
import com.elvodex.network.id.SessionStore;

import dagger.internal.Provider;

public final class SwipeFragmentMembersInjector {
  private final Provider<SessionStore> userIdProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private SwipeFragmentMembersInjector(Provider<SessionStore> userIdProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.userIdProvider = userIdProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static void injectImageLoader(ReportDialogFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The SessionStore is stored in the fragment's field named userIdProvider, and any earlier value
   * is overwritten.
   */
  public static void injectUserId(ReportDialogFragment instance, SessionStore userId) {
    instance.userIdProvider = userId;
  }
}
