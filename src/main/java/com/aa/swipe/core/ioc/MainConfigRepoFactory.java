package com.aa.swipe.core.ioc;

import com.aa.swipe.main.config.repo.SwipeConfigRepository;

/**
 * Takes no dependencies. Every get() call goes straight to provideEmptyAppConfiguration.
 */
public final class MainConfigRepoFactory implements vt.c_2<SwipeConfigRepository> {
  @Override
  public SwipeConfigRepository get() {
    return newInstance();
  }

  public static SwipeConfigRepository newInstance() {
    return vt.f_2.d(AppModule.INSTANCE.provideEmptyAppConfiguration());
  }
}
