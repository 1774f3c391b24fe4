package com.aa.swipe.evvetra.feature.presentation.report.di;

import java.util.Optional;

import com.aa.swipe.evvetra.feature.presentation.report.domain.ReportService;
import com.aa.swipe.evvetra.feature.presentation.report.domain.ReportServiceImpl;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Passes an optional ReportService override and the default ReportServiceImpl together to
 * ReportModule.Companion.provideReportService.
 */
public final class ReportDomainFactory implements c_2<ReportService> {
  private final g_2<Optional<ReportService>> overrideProvider;

  private final g_2<ReportServiceImpl> defaultProvider;

  private ReportDomainFactory(g_2<Optional<ReportService>> overrideProvider,
      g_2<ReportServiceImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ReportService get() {
    // The default provider is queried every time, even when an override is present.
    return provideReportDomain(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static, so the same module call can be made without the factory.
   */
  public static ReportService provideReportDomain(Optional<ReportService> override,
      ReportServiceImpl default_) {
    return f_2.d(ReportModule.Companion.provideReportService(override, default_));
  }
}
