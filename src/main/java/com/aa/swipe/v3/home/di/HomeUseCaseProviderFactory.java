package com.aa.swipe.v3.home.di;

import com.aa.swipe.v3.home.domain.usecase.NavItemHiddenFilter;
import com.aa.swipe.v3.home.domain.usecase.NoHiddenNavItemFilter;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Picks the NavItemHiddenFilter from an optional override and NoHiddenNavItemFilter.
 */
public final class HomeUseCaseProviderFactory implements c_2<NavItemHiddenFilter> {
  private final g_2<Optional<NavItemHiddenFilter>> overrideProvider;

  private final g_2<NoHiddenNavItemFilter> defaultProvider;

  private HomeUseCaseProviderFactory(
      g_2<Optional<NavItemHiddenFilter>> overrideProvider,
      g_2<NoHiddenNavItemFilter> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public NavItemHiddenFilter get() {
    // Both providers are resolved on every call, so the default filter is built even when an
    // override is present.
    return provideHomeUseCaseProvider(overrideProvider.get(), defaultProvider.get());
  }

  public static NavItemHiddenFilter provideHomeUseCaseProvider(
      Optional<NavItemHiddenFilter> override,
      NoHiddenNavItemFilter defaultFilter) {
    return f_2.d(HomeModule.Companion.selectHomeUseCaseProvider(override, defaultFilter));
  }
}
