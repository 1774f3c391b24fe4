/*
 * Dagger factory for the report-user repository, built by ReportUserNavModule from a
 * ReportReasonProvider source, with a null result rejected.
 */
package com.aa.swipe.nav;

import com.aa.swipe.user.report.ReportReasonProvider;
import com.aa.swipe.user.report.ReportUserRepository;

public final class ReportUserFactory implements dagger.internal.Factory<ReportUserRepository> {
  private final dagger.internal.Provider<ReportReasonProvider> coreDatingReportUserRepositoryProvider;

  private ReportUserFactory(
      dagger.internal.Provider<ReportReasonProvider> coreDatingReportUserRepositoryProvider) {
    this.coreDatingReportUserRepositoryProvider = coreDatingReportUserRepositoryProvider;
  }

  @Override
  public ReportUserRepository get() {
    // Passes the provider itself rather than a resolved instance, so the module decides when, and
    // how often, a ReportReasonProvider is obtained.
    return newInstance(coreDatingReportUserRepositoryProvider);
  }

  public static ReportUserRepository newInstance(
      javax.inject.Provider<ReportReasonProvider> coreDatingReportUserRepositoryProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ReportUserNavModule.INSTANCE
        .createReportUserRepository(coreDatingReportUserRepositoryProvider));
  }
}
