/*
 * Holds providers for the session store and the image loader. Its static helper assigns the image
 * loader directly to the fragment's field.
 */
package com.aa.swipe.capturecurrentlyinto.view.suggestedforyouview;

import com.aa.swipe.image.ImageLoader;
import com.elvodex.network.id.SessionStore;

import dagger.internal.Provider;

public final class SuggestedForYouMembersFactory {
  private final Provider<SessionStore> userIdProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * The constructor is private, so only this class can create an instance.
   */
  private SuggestedForYouMembersFactory(Provider<SessionStore> userIdProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.userIdProvider = userIdProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static void injectImageLoader(SuggestedForYouFragment instance, ImageLoader imageLoader) {
    // Writes the field directly, so the image loader field on SuggestedForYouFragment must be
    // visible in this package.
    instance.imageLoader = imageLoader;
  }
}
