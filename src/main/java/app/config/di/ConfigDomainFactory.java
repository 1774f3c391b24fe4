/*
 * Builds the AppConfigLoader by handing a ConfigModule a coroutine scope provider, a set of
 * AppConfigRepository objects and a SwipeConfigRepository. get() pulls all three from their
 * Providers and forwards them to the static provideConfigDomain. That static method can also be
 * called directly with values that are already resolved.
 */
package app.config.di;

import app.coroutine.scope.CoroutineScopeProvider;
import com.aa.swipe.main.config.domain.AppConfigLoader;
import com.aa.swipe.main.config.repo.AppConfigRepository;
import com.aa.swipe.main.config.repo.SwipeConfigRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Set;

public final class ConfigDomainFactory implements Factory<AppConfigLoader> {
  private final ConfigModule module;

  private final Provider<CoroutineScopeProvider> scopeProvider;

  private final Provider<Set<AppConfigRepository>> reposProvider;

  private final Provider<SwipeConfigRepository> appConfigurationProvider;

  private ConfigDomainFactory(ConfigModule module,
      Provider<CoroutineScopeProvider> scopeProvider,
      Provider<Set<AppConfigRepository>> reposProvider,
      Provider<SwipeConfigRepository> appConfigurationProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.reposProvider = reposProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public AppConfigLoader get() {
    // Dependencies are resolved on each get() call, not in the constructor, so the Providers are
    // only asked for values when a loader is requested.
    return provideConfigDomain(module, scopeProvider.get(), reposProvider.get(), appConfigurationProvider.get());
  }

  public static AppConfigLoader provideConfigDomain(ConfigModule instance,
      CoroutineScopeProvider scope, Set<AppConfigRepository> repos,
      SwipeConfigRepository swipeAppConfiguration) {
    // checkNotNullFromProvides throws a NullPointerException if provideAppConfigUseCase returns
    // null, so a caller never receives a null loader.
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigUseCase(scope, repos, swipeAppConfiguration));
  }
}
