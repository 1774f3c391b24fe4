package app.di4;

import android.content.Context;

import com.app.swipe.boost.domain.PeriodicBoostScheduler;

/**
 * Builds a PeriodicBoostScheduler through provideSetupBoostUseCase on BoostDomainModule.INSTANCE.
 */
public final class BoostSetupFactory implements vt.c_2<PeriodicBoostScheduler> {
  private final vt.g_2<Context> contextProvider;

  private BoostSetupFactory(vt.g_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PeriodicBoostScheduler get() {
    return newInstance(contextProvider.get());
  }

  public static PeriodicBoostScheduler newInstance(Context context) {
    return vt.f_2.d(BoostDomainModule.INSTANCE.provideSetupBoostUseCase(context));
  }
}
