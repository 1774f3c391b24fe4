/*
 * Dagger factory that builds ReportResources from an optional override only, with no default
 * implementation injected. Each get() call pulls a fresh Optional and sends it through the static
 * provideCoordinator. That method null-checks the module's result, so a null surfaces as a
 * NullPointerException instead of reaching the consumer.
 */
package com.aa.swipe.evvetra.feature.presentation.report.di;

import java.util.Optional;

import app.evvetra.report.ReportResources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReportCoordinatorFactory implements Factory<ReportResources> {
  private final Provider<Optional<ReportResources>> overrideProvider;

  private ReportCoordinatorFactory(Provider<Optional<ReportResources>> overrideProvider) {
    this.overrideProvider = overrideProvider;
  }

  @Override
  public ReportResources get() {
    return provideCoordinator(overrideProvider.get());
  }

  public static ReportResources provideCoordinator(Optional<ReportResources> override) {
    return Preconditions.checkNotNullFromProvides(ReportModule.Companion.provideReportResources(override));
  }
}
