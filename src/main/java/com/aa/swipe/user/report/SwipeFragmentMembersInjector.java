package com.aa.swipe.user.report;

import com.aa.swipe.image.ImageLoader;
import com.elvodex.network.id.SessionStore;

import vt.g_2;

/**
 * The static setters write fragment fields directly. The provider fields are only set by the
 * constructor.
 */
public final class SwipeFragmentMembersInjector {
  private final g_2<SessionStore> userIdProvider;

  private final g_2<ImageLoader> imageLoaderProvider;

  private SwipeFragmentMembersInjector(g_2<SessionStore> userIdProvider,
      g_2<ImageLoader> imageLoaderProvider) {
    this.userIdProvider = userIdProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static void injectImageLoader(ReportDialogFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Stores the SessionStore in the fragment field named userIdProvider.
   */
  public static void injectUserId(ReportDialogFragment instance, SessionStore userId) {
    instance.userIdProvider = userId;
  }
}
