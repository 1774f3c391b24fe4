/*
 * Dagger factory that resolves ReportService by handing an optional override and a
 * ReportServiceImpl default to ReportModule.Companion.provideReportService. The instance get()
 * delegates to the static provideReportDomain, which callers holding plain values can also use.
 */
package com.aa.swipe.evvetra.feature.presentation.report.di;

import java.util.Optional;

import com.aa.swipe.evvetra.feature.presentation.report.domain.ReportService;
import com.aa.swipe.evvetra.feature.presentation.report.domain.ReportServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReportDomainFactory implements Factory<ReportService> {
  private final Provider<Optional<ReportService>> overrideProvider;

  private final Provider<ReportServiceImpl> defaultProvider;

  private ReportDomainFactory(Provider<Optional<ReportService>> overrideProvider,
      Provider<ReportServiceImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ReportService get() {
    // Both providers are queried on every call, with the override first, so a default instance is
    // created or fetched even when an override exists.
    return provideReportDomain(overrideProvider.get(), defaultProvider.get());
  }

  public static ReportService provideReportDomain(Optional<ReportService> override,
      ReportServiceImpl default_) {
    return Preconditions.checkNotNullFromProvides(ReportModule.Companion.provideReportService(override, default_));
  }
}
