package di3;

import com.app.swipe.main.AppPreferences;
import com.aa.swipe.evvetra.feature.presentation.home.domain.HomeProfileRepository;
import com.aa.swipe.evvetra.home.domain.HomeStateHolder;

import app.coroutine.scope.CoroutineScopeProvider;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Provides the HomeStateHolder that DiModule.provideHomeDomainService builds from a scope
 * provider, the home profile repository and app preferences.
 */
public final class HomeRepositoryFactory implements c_2<HomeStateHolder> {
  private final g_2<CoroutineScopeProvider> scopeProvider;

  private final g_2<HomeProfileRepository> homeRepoProvider;

  private final g_2<AppPreferences> appConfigurationProvider;

  private HomeRepositoryFactory(g_2<CoroutineScopeProvider> scopeProvider,
      g_2<HomeProfileRepository> homeRepoProvider,
      g_2<AppPreferences> appConfigurationProvider) {
    this.scopeProvider = scopeProvider;
    this.homeRepoProvider = homeRepoProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public HomeStateHolder get() {
    // All three providers are read on each get().
    return provideHomeRepository(scopeProvider.get(), homeRepoProvider.get(), appConfigurationProvider.get());
  }

  public static HomeStateHolder provideHomeRepository(CoroutineScopeProvider scope,
      HomeProfileRepository homeRepo, AppPreferences appConfiguration) {
    return f_2.d(DiModule.INSTANCE.provideHomeDomainService(scope, homeRepo, appConfiguration));
  }
}
