package app.di.providers;

import com.aa.swipe.user.report.ReportReasonProvider;

import vt.c_2;
import vt.f_2;

/**
 * Needs no dependencies, so get() only defers to newInstance.
 */
public final class UserRacFactory implements c_2<ReportReasonProvider> {
  @Override
  public ReportReasonProvider get() {
    return newInstance();
  }

  public static ReportReasonProvider newInstance() {
    return f_2.d(AppDataModule.INSTANCE.provideRacUser());
  }
}
