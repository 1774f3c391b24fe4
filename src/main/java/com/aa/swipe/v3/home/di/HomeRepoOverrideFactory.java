package com.aa.swipe.v3.home.di;

import java.util.Optional;

import com.aa.swipe.v3.home.domain.repo.HomeRepository;
import com.aa.swipe.v3.home.domain.repo.HomeRepositoryImpl;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Picks the HomeRepository from an optional override and HomeRepositoryImpl.
 */
public final class HomeRepoOverrideFactory implements c_2<HomeRepository> {
  private final g_2<Optional<HomeRepository>> overrideProvider;

  private final g_2<HomeRepositoryImpl> defaultProvider;

  private HomeRepoOverrideFactory(g_2<Optional<HomeRepository>> overrideProvider,
      g_2<HomeRepositoryImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public HomeRepository get() {
    // Both providers are resolved on every call, so HomeRepositoryImpl is built even when an
    // override is present.
    return provideHomeRepo(overrideProvider.get(), defaultProvider.get());
  }

  public static HomeRepository provideHomeRepo(
      Optional<HomeRepository> override,
      HomeRepositoryImpl defaultRepo) {
    return f_2.d(HomeModule.Companion.selectHomeRepo(override, defaultRepo));
  }
}
