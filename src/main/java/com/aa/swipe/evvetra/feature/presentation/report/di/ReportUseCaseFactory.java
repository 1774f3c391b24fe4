/*
 * Produces ReportUseCase for Dagger without caching. Each get() call queries both providers and
 * routes them through the static provideReportUseCase, the single place where the module method is
 * invoked.
 */
package com.aa.swipe.evvetra.feature.presentation.report.di;

import java.util.Optional;

import com.aa.swipe.evvetra.feature.presentation.report.usecases.ReportUseCase;
import com.aa.swipe.evvetra.feature.presentation.report.usecases.ReportUseCaseImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Pairs an optional ReportUseCase override with the default ReportUseCaseImpl for
 * ReportModule.Companion.provideReportUseCases.
 */
public final class ReportUseCaseFactory implements Factory<ReportUseCase> {
  /**
   * Optional replacement for the use case; this class only forwards it, and the module method
   * chooses between it and the default.
   */
  private final Provider<Optional<ReportUseCase>> overrideProvider;

  private final Provider<ReportUseCaseImpl> defaultProvider;

  private ReportUseCaseFactory(Provider<Optional<ReportUseCase>> overrideProvider,
      Provider<ReportUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ReportUseCase get() {
    return provideReportUseCase(overrideProvider.get(), defaultProvider.get());
  }

  public static ReportUseCase provideReportUseCase(Optional<ReportUseCase> override,
      ReportUseCaseImpl default_) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(ReportModule.Companion.provideReportUseCases(override, default_));
  }
}
