/*
 * Sets dependencies straight into a CapturePhotoFragment's fields through static setters, one per
 * field, so no instance of this class is needed; each setter just assigns the given value, null
 * included, and overwrites whatever was there.
 */
package com.aa.swipe.capturephoto.view;

import com.app.swipe.main.AppPreferences;
import com.aa.swipe.image.ImageLoader;
import com.elvodex.network.id.SessionStore;

import dagger.internal.Provider;

public final class PhotoFragmentMembersInjector {
  private final Provider<SessionStore> userIdProvider;

  private final Provider<AppPreferences> appConfigurationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private PhotoFragmentMembersInjector(
      Provider<SessionStore> userIdProv,
      Provider<AppPreferences> appConfigurationProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.userIdProvider = userIdProv;
    this.appConfigurationProvider = appConfigurationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Writes the field directly, so appConfiguration must stay visible to this package or this stops
   * compiling.
   */
  public static void injectAppConfiguration(
      CapturePhotoFragment instance,
      AppPreferences appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * Same direct write for imageLoader, with no check.
   */
  public static void injectImageLoader(
      CapturePhotoFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
