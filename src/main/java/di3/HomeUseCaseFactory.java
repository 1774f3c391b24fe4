package di3;

import com.app.swipe.main.AppPreferences;
import com.aa.swipe.evvetra.feature.presentation.home.domain.HomeProfileRepository;
import com.aa.swipe.evvetra.home.domain.HomeEligibility;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Provides the HomeEligibility that DiModule builds from the home profile repository and app
 * preferences. Both providers are read on each get().
 */
public final class HomeUseCaseFactory implements c_2<HomeEligibility> {
  private final g_2<HomeProfileRepository> homeRepoProvider;

  private final g_2<AppPreferences> appConfigurationProvider;

  private HomeUseCaseFactory(g_2<HomeProfileRepository> homeRepoProvider,
      g_2<AppPreferences> appConfigurationProvider) {
    this.homeRepoProvider = homeRepoProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public HomeEligibility get() {
    return provideHomeUseCase(homeRepoProvider.get(), appConfigurationProvider.get());
  }

  public static HomeEligibility provideHomeUseCase(HomeProfileRepository homeRepo,
      AppPreferences appConfiguration) {
    return f_2.d(DiModule.INSTANCE.provideHomeDomain(homeRepo, appConfiguration));
  }
}
