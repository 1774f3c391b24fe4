/*
 * Supplies the SwipeConfigRepository returned by AppModule.INSTANCE.provideEmptyAppConfiguration;
 * it takes no dependencies, so the factory holds no fields and get() only delegates to
 * newInstance.
 */
package com.aa.swipe.core.ioc;

import com.aa.swipe.main.config.repo.SwipeConfigRepository;

public final class MainConfigRepoFactory implements dagger.internal.Factory<SwipeConfigRepository> {
  @Override
  public SwipeConfigRepository get() {
    return newInstance();
  }

  public static SwipeConfigRepository newInstance() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEmptyAppConfiguration());
  }
}
