/*
 * Supplies the NavItemHiddenFilter to inject, computed by
 * HomeModule.Companion.provideNavItemHiddenFilter from an optional override and the
 * NoHiddenNavItemFilter default. get() resolves both providers and forwards them through the
 * static method, whose null check turns a null filter into an exception.
 */
package com.aa.swipe.v3.home.di;

import com.aa.swipe.v3.home.domain.usecase.NavItemHiddenFilter;
import com.aa.swipe.v3.home.domain.usecase.NoHiddenNavItemFilter;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HomeUseCaseProviderFactory implements Factory<NavItemHiddenFilter> {
  private final Provider<Optional<NavItemHiddenFilter>> overrideProvider;

  private final Provider<NoHiddenNavItemFilter> defaultProvider;

  private HomeUseCaseProviderFactory(
      Provider<Optional<NavItemHiddenFilter>> overrideProvider,
      Provider<NoHiddenNavItemFilter> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public NavItemHiddenFilter get() {
    // The default filter is resolved on every call, whether or not the override Optional is
    // present.
    return provideHomeUseCaseProvider(overrideProvider.get(), defaultProvider.get());
  }

  public static NavItemHiddenFilter provideHomeUseCaseProvider(
      Optional<NavItemHiddenFilter> override,
      NoHiddenNavItemFilter defaultFilter) {
    return Preconditions.checkNotNullFromProvides(HomeModule.Companion.provideNavItemHiddenFilter(override, defaultFilter));
  }
}
