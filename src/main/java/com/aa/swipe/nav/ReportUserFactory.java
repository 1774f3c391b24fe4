package com.aa.swipe.nav;

import com.aa.swipe.user.report.ReportReasonProvider;
import com.aa.swipe.user.report.ReportUserRepository;

public final class ReportUserFactory implements vt.c_2<ReportUserRepository> {
  private final vt.g_2<ReportReasonProvider> coreDatingReportUserRepositoryProvider;

  private ReportUserFactory(
      vt.g_2<ReportReasonProvider> coreDatingReportUserRepositoryProvider) {
    this.coreDatingReportUserRepositoryProvider = coreDatingReportUserRepositoryProvider;
  }

  @Override
  public ReportUserRepository get() {
    // Passes the provider itself, not a resolved instance, so no ReportReasonProvider is created
    // by this call.
    return newInstance(coreDatingReportUserRepositoryProvider);
  }

  public static ReportUserRepository newInstance(
      au.a_2<ReportReasonProvider> coreDatingReportUserRepositoryProvider) {
    return vt.f_2.d(ReportUserNavModule.INSTANCE
        .createReportUserRepository(coreDatingReportUserRepositoryProvider));
  }
}
