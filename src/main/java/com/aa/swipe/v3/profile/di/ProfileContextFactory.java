/*
 * Dagger factory that resolves a Context from its provider on each get and passes it to
 * ProfileModule.Companion.provideImageLoader. It fails with a NullPointerException if that call
 * returns null.
 */
package com.aa.swipe.v3.profile.di;

import android.content.Context;

import coil3.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Yields an ImageLoader built from the injected Context alone.
 */
public final class ProfileContextFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  private ProfileContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    // No ImageLoader is kept here; each call asks the module again.
    return provideContext(contextProvider.get());
  }

  /**
   * @param context Context.
   */
  public static ImageLoader provideContext(Context context) {
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideImageLoader(context));
  }
}
