package com.aa.swipe.evvetra.feature.presentation.report.di;

import java.util.Optional;

import app.evvetra.report.ReportResources;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * No default implementation is wired, so ReportModule.Companion.provideReportResources sees only
 * the Optional.
 */
public final class ReportCoordinatorFactory implements c_2<ReportResources> {
  private final g_2<Optional<ReportResources>> overrideProvider;

  private ReportCoordinatorFactory(g_2<Optional<ReportResources>> overrideProvider) {
    this.overrideProvider = overrideProvider;
  }

  @Override
  public ReportResources get() {
    // The override provider is queried afresh on each call.
    return provideCoordinator(overrideProvider.get());
  }

  public static ReportResources provideCoordinator(Optional<ReportResources> override) {
    return f_2.d(ReportModule.Companion.provideReportResources(override));
  }
}
