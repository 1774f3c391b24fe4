/*
 * Supplies a ReportReasonProvider from AppDataModule.provideRacUser, which takes no inputs, so the
 * factory holds no providers and get() only delegates to newInstance.
 */
package app.di.providers;

import com.aa.swipe.user.report.ReportReasonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRacFactory implements Factory<ReportReasonProvider> {
  @Override
  public ReportReasonProvider get() {
    return newInstance();
  }

  public static ReportReasonProvider newInstance() {
    return Preconditions.checkNotNullFromProvides(AppDataModule.INSTANCE.provideRacUser());
  }
}
