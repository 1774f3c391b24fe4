package app.di4;

import com.app.swipe.boost.repo.BoostRepository;
import com.aa.swipe.database.settings.manager.SettingsManager;

import app.coroutine.scope.CoroutineScopeProvider;

/**
 * Uses the shared BoostDomainModule.INSTANCE rather than a module passed in, so only two providers
 * are held.
 */
public final class BoostSettingsRepositoryFactory implements vt.c_2<BoostRepository> {
  private final vt.g_2<CoroutineScopeProvider> scopeProvider;

  private final vt.g_2<SettingsManager> settingsManagerProvider;

  private BoostSettingsRepositoryFactory(vt.g_2<CoroutineScopeProvider> scopeProvider,
      vt.g_2<SettingsManager> settingsManagerProvider) {
    this.scopeProvider = scopeProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public BoostRepository get() {
    // Both providers are resolved on every call.
    return newInstance(scopeProvider.get(), settingsManagerProvider.get());
  }

  public static BoostRepository newInstance(CoroutineScopeProvider scope,
      SettingsManager settingsManager) {
    return vt.f_2.d(BoostDomainModule.INSTANCE.provideBoostSettingsRepository(scope, settingsManager));
  }
}
