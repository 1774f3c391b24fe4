package io.wondrous.sns.chat.ui.views;

import io.wondrous.sns.SnsImageLoader;

import dagger.internal.DaggerGenerated;

/**
 * Sets AnimatingGiftMessagesView's package-private @Inject field, as Dagger's generated members
 * injector does from the view's own package.
 */
@DaggerGenerated
public final class AnimatingGiftMessagesView_MembersInjector {
  private AnimatingGiftMessagesView_MembersInjector() {
  }

  public static void injectImageLoader(AnimatingGiftMessagesView instance, SnsImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
