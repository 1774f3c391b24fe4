/*
 * Assembles a MatchUserSettingsRepository from a SettingsManager, an ApiRegistry, a
 * CoroutineScopeProvider and a ProfileRemoteDataSource. get() resolves each from its Provider in
 * that argument order and calls the static provideUserSettingsRepository. That method delegates to
 * the ConfigModule's provideUserSettingsConfigRepository and rejects a null result.
 */
package app.config.di;

import app.coroutine.scope.CoroutineScopeProvider;
import app.network.ApiRegistry;
import com.aa.swipe.database.settings.manager.SettingsManager;
import com.aa.swipe.main.config.repo.usersettings.MatchUserSettingsRepository;
import com.aa.swipe.network.domains.profile.service.ProfileRemoteDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserSettingsRepositoryFactory implements Factory<MatchUserSettingsRepository> {
  private final ConfigModule module;

  private final Provider<SettingsManager> settingsProvider;

  private final Provider<ApiRegistry> networkClientProvider;

  private final Provider<CoroutineScopeProvider> scopeManagerProvider;

  private final Provider<ProfileRemoteDataSource> profileServiceProvider;

  /**
   * The constructor is private, so only code inside this class can create instances, and each
   * field keeps the Provider given here for the factory's lifetime.
   */
  private UserSettingsRepositoryFactory(ConfigModule module,
      Provider<SettingsManager> settingsProvider,
      Provider<ApiRegistry> networkClientProvider,
      Provider<CoroutineScopeProvider> scopeManagerProvider,
      Provider<ProfileRemoteDataSource> profileServiceProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.networkClientProvider = networkClientProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public MatchUserSettingsRepository get() {
    // The argument order must match the module method's parameters: settings manager, network
    // client, scope manager, profile service. Swapping two Providers of different types would not
    // compile, but the order still has to follow the method signature.
    return provideUserSettingsRepository(module, settingsProvider.get(), networkClientProvider.get(), scopeManagerProvider.get(), profileServiceProvider.get());
  }

  public static MatchUserSettingsRepository provideUserSettingsRepository(ConfigModule instance,
      SettingsManager settingsManager, ApiRegistry networkClient, CoroutineScopeProvider scopeManager,
      ProfileRemoteDataSource profileService) {
    // A null repository from the module is turned into a NullPointerException here, so every
    // consumer of this factory gets a non-null value or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideUserSettingsConfigRepository(settingsManager, networkClient, scopeManager, profileService));
  }
}
