/*
 * Dagger factory for the HomeEligibility that DiModule.provideHomeDomain derives from a
 * HomeProfileRepository and AppPreferences.
 */
package di3;

import com.app.swipe.main.AppPreferences;
import com.aa.swipe.evvetra.feature.presentation.home.domain.HomeProfileRepository;
import com.aa.swipe.evvetra.home.domain.HomeEligibility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HomeUseCaseFactory implements Factory<HomeEligibility> {
  private final Provider<HomeProfileRepository> homeRepoProvider;

  /**
   * Supplies the AppPreferences that goes to the module as its second argument.
   */
  private final Provider<AppPreferences> appConfigurationProvider;

  private HomeUseCaseFactory(Provider<HomeProfileRepository> homeRepoProvider,
      Provider<AppPreferences> appConfigurationProvider) {
    this.homeRepoProvider = homeRepoProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public HomeEligibility get() {
    // Both providers are resolved, repository first, on every get(); no result is kept.
    return provideHomeUseCase(homeRepoProvider.get(), appConfigurationProvider.get());
  }

  public static HomeEligibility provideHomeUseCase(HomeProfileRepository homeRepo,
      AppPreferences appConfiguration) {
    // A null from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(DiModule.INSTANCE.provideHomeDomain(homeRepo, appConfiguration));
  }
}
