package app.di4;

import com.app.swipe.boost.domain.BoostPromoPolicy;
import com.app.swipe.main.AppConfiguration;
import com.app.swipe.main.MemberBalanceManager;
import com.elvodex.util.AppPreferences;

/**
 * Builds a BoostPromoPolicy through provideBoostConfigUseCase on BoostDomainModule.INSTANCE, with
 * no module field.
 */
public final class BoostConfigurationFactory implements vt.c_2<BoostPromoPolicy> {
  private final vt.g_2<AppConfiguration> appConfigurationProvider;

  private final vt.g_2<MemberBalanceManager> memberManagerProvider;

  private final vt.g_2<AppPreferences> prefsProvider;

  private BoostConfigurationFactory(vt.g_2<AppConfiguration> appConfigurationProvider,
      vt.g_2<MemberBalanceManager> memberManagerProvider,
      vt.g_2<AppPreferences> prefsProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public BoostPromoPolicy get() {
    // All three providers are resolved on every call, in argument order.
    return newInstance(appConfigurationProvider.get(), memberManagerProvider.get(), prefsProvider.get());
  }

  public static BoostPromoPolicy newInstance(AppConfiguration appConfiguration,
      MemberBalanceManager memberManager, AppPreferences prefs) {
    return vt.f_2.d(BoostDomainModule.INSTANCE.provideBoostConfigUseCase(appConfiguration, memberManager, prefs));
  }
}
