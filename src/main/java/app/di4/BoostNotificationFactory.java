package app.di4;

import android.content.Context;

import com.app.swipe.boost.domain.TriggerBoostScheduler;

/**
 * Builds a TriggerBoostScheduler through provideBoostRemoteUseCase on BoostDomainModule.INSTANCE.
 */
public final class BoostNotificationFactory implements vt.c_2<TriggerBoostScheduler> {
  private final vt.g_2<Context> contextProvider;

  private BoostNotificationFactory(vt.g_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TriggerBoostScheduler get() {
    return newInstance(contextProvider.get());
  }

  public static TriggerBoostScheduler newInstance(Context context) {
    return vt.f_2.d(BoostDomainModule.INSTANCE.provideBoostRemoteUseCase(context));
  }
}
