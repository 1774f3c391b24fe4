package com.aa.swipe.v3.profile.di;

import android.content.Context;

import q5.s_2;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Yields an s_2 built from the injected Context alone.
 */
public final class ProfileContextFactory implements c_2<s_2> {
  private final g_2<Context> contextProvider;

  private ProfileContextFactory(g_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public s_2 get() {
    return provideContext(contextProvider.get());
  }

  /**
   * @param context Context.
   */
  public static s_2 provideContext(Context context) {
    // Despite the method name, the value comes from ProfileModule's provideImageLoader applied to
    // the context.
    return f_2.d(ProfileModule.Companion.provideImageLoader(context));
  }
}
