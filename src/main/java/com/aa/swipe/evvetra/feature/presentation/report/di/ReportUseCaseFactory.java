package com.aa.swipe.evvetra.feature.presentation.report.di;

import java.util.Optional;

import com.aa.swipe.evvetra.feature.presentation.report.usecases.ReportUseCase;
import com.aa.swipe.evvetra.feature.presentation.report.usecases.ReportUseCaseImpl;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Pairs an optional ReportUseCase override with the default ReportUseCaseImpl for
 * ReportModule.Companion.provideReportUseCase.
 */
public final class ReportUseCaseFactory implements c_2<ReportUseCase> {
  private final g_2<Optional<ReportUseCase>> overrideProvider;

  private final g_2<ReportUseCaseImpl> defaultProvider;

  private ReportUseCaseFactory(g_2<Optional<ReportUseCase>> overrideProvider,
      g_2<ReportUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ReportUseCase get() {
    // Both providers are queried on every call, so the default is requested even when an override
    // exists.
    return provideReportUseCase(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static, so callers can reach this wiring without an instance.
   */
  public static ReportUseCase provideReportUseCase(Optional<ReportUseCase> override,
      ReportUseCaseImpl default_) {
    return f_2.d(ReportModule.Companion.provideReportUseCase(override, default_));
  }
}
