package app.di4;

import com.app.swipe.boost.domain.BoostStateResolver;
import com.app.swipe.main.MemberBalanceManager;
import com.elvodex.util.AppPreferences;

/**
 * Builds a BoostStateResolver through provideBoostPrefsUseCase on BoostDomainModule.INSTANCE.
 */
public final class BoostPreferencesFactory implements vt.c_2<BoostStateResolver> {
  private final vt.g_2<MemberBalanceManager> memberManagerProvider;

  private final vt.g_2<AppPreferences> prefsProvider;

  private BoostPreferencesFactory(vt.g_2<MemberBalanceManager> memberManagerProvider,
      vt.g_2<AppPreferences> prefsProvider) {
    this.memberManagerProvider = memberManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public BoostStateResolver get() {
    // Both providers are resolved on every call.
    return newInstance(memberManagerProvider.get(), prefsProvider.get());
  }

  public static BoostStateResolver newInstance(MemberBalanceManager memberManager,
      AppPreferences prefs) {
    return vt.f_2.d(BoostDomainModule.INSTANCE.provideBoostPrefsUseCase(memberManager, prefs));
  }
}
