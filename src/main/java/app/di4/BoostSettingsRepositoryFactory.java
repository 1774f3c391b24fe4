/*
 * Dagger factory for BoostRepository, built from a CoroutineScopeProvider and a SettingsManager by
 * BoostDomainModule.INSTANCE.provideBoostSettingsRepository. BoostDomainFactory,
 * BoostSessionFactory and BoostStateFactory each take a provider of this BoostRepository type.
 */
package app.di4;

import com.app.swipe.boost.repo.BoostRepository;
import com.aa.swipe.database.settings.manager.SettingsManager;

import app.coroutine.scope.CoroutineScopeProvider;

public final class BoostSettingsRepositoryFactory implements dagger.internal.Factory<BoostRepository> {
  private final dagger.internal.Provider<CoroutineScopeProvider> scopeProvider;

  private final dagger.internal.Provider<SettingsManager> settingsManagerProvider;

  private BoostSettingsRepositoryFactory(dagger.internal.Provider<CoroutineScopeProvider> scopeProvider,
      dagger.internal.Provider<SettingsManager> settingsManagerProvider) {
    this.scopeProvider = scopeProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public BoostRepository get() {
    // Both providers are resolved again on every get().
    return newInstance(scopeProvider.get(), settingsManagerProvider.get());
  }

  public static BoostRepository newInstance(CoroutineScopeProvider scope,
      SettingsManager settingsManager) {
    // A null from provideBoostSettingsRepository fails with NullPointerException instead of
    // reaching the dependents.
    return dagger.internal.Preconditions.checkNotNullFromProvides(BoostDomainModule.INSTANCE.provideBoostSettingsRepository(scope, settingsManager));
  }
}
