/*
 * Dagger factory producing a BoostPromoPolicy from the app configuration, the member balance
 * manager and the app preferences. get() resolves the three providers and delegates to
 * newInstance, which calls provideBoostConfigUseCase on BoostDomainModule.INSTANCE.
 */
package app.di4;

import com.app.swipe.boost.domain.BoostPromoPolicy;
import com.app.swipe.main.AppConfiguration;
import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.util.AppPreferences;

public final class BoostConfigurationFactory implements dagger.internal.Factory<BoostPromoPolicy> {
  private final dagger.internal.Provider<AppConfiguration> appConfigurationProvider;

  private final dagger.internal.Provider<MemberBalanceManager> memberManagerProvider;

  private final dagger.internal.Provider<AppPreferences> prefsProvider;

  private BoostConfigurationFactory(dagger.internal.Provider<AppConfiguration> appConfigurationProvider,
      dagger.internal.Provider<MemberBalanceManager> memberManagerProvider,
      dagger.internal.Provider<AppPreferences> prefsProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public BoostPromoPolicy get() {
    // Java evaluates arguments left to right, so the configuration, member manager and preferences
    // providers are resolved in that order on every call.
    return newInstance(appConfigurationProvider.get(), memberManagerProvider.get(), prefsProvider.get());
  }

  public static BoostPromoPolicy newInstance(AppConfiguration appConfiguration,
      MemberBalanceManager memberManager, AppPreferences prefs) {
    // A null return from the module throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(BoostDomainModule.INSTANCE.provideBoostConfigUseCase(appConfiguration, memberManager, prefs));
  }
}
