/*
 * Dagger factory for the HomeStateHolder that DiModule.provideHomeDomainService builds from a
 * coroutine scope provider, a HomeProfileRepository and AppPreferences.
 */
package di3;

import com.app.swipe.main.AppPreferences;
import com.aa.swipe.evvetra.feature.presentation.home.domain.HomeProfileRepository;
import com.aa.swipe.evvetra.home.domain.HomeStateHolder;

import app.coroutine.scope.CoroutineScopeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HomeRepositoryFactory implements Factory<HomeStateHolder> {
  private final Provider<CoroutineScopeProvider> scopeProvider;

  private final Provider<HomeProfileRepository> homeRepoProvider;

  /**
   * Yields AppPreferences despite the configuration name.
   */
  private final Provider<AppPreferences> appConfigurationProvider;

  private HomeRepositoryFactory(Provider<CoroutineScopeProvider> scopeProvider,
      Provider<HomeProfileRepository> homeRepoProvider,
      Provider<AppPreferences> appConfigurationProvider) {
    this.scopeProvider = scopeProvider;
    this.homeRepoProvider = homeRepoProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public HomeStateHolder get() {
    // All three providers are resolved, in parameter order, on every get(); the factory keeps no
    // built instance.
    return provideHomeRepository(scopeProvider.get(), homeRepoProvider.get(), appConfigurationProvider.get());
  }

  public static HomeStateHolder provideHomeRepository(CoroutineScopeProvider scope,
      HomeProfileRepository homeRepo, AppPreferences appConfiguration) {
    // checkNotNullFromProvides throws on a null from the module, so the injected HomeStateHolder
    // is never null.
    return Preconditions.checkNotNullFromProvides(DiModule.INSTANCE.provideHomeDomainService(scope, homeRepo, appConfiguration));
  }
}
