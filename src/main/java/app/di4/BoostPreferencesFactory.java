/*
 * Dagger factory for BoostStateResolver: get() resolves the MemberBalanceManager and
 * AppPreferences providers and hands both to BoostDomainModule.INSTANCE.provideBoostPrefsUseCase
 * through newInstance.
 */
package app.di4;

import com.app.swipe.boost.domain.BoostStateResolver;
import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.util.AppPreferences;

public final class BoostPreferencesFactory implements dagger.internal.Factory<BoostStateResolver> {
  private final dagger.internal.Provider<MemberBalanceManager> memberManagerProvider;

  private final dagger.internal.Provider<AppPreferences> prefsProvider;

  private BoostPreferencesFactory(dagger.internal.Provider<MemberBalanceManager> memberManagerProvider,
      dagger.internal.Provider<AppPreferences> prefsProvider) {
    this.memberManagerProvider = memberManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public BoostStateResolver get() {
    return newInstance(memberManagerProvider.get(), prefsProvider.get());
  }

  /**
   * Static, so code that already holds both dependencies can build the resolver without providers;
   * the result is null-checked, and a null throws NullPointerException.
   */
  public static BoostStateResolver newInstance(MemberBalanceManager memberManager,
      AppPreferences prefs) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(BoostDomainModule.INSTANCE.provideBoostPrefsUseCase(memberManager, prefs));
  }
}
