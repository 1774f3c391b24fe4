/*
 * Supplies the InterstitialSurveyRepository, the last step of the interstitial chain, by passing
 * an InterstitialNetworkSource and a coroutine scope provider to AppDataModule. get() resolves
 * both providers on each call, while newInstance takes ready objects and can be called without any
 * providers.
 */
package app.di.providers;

import app.coroutine.scope.CoroutineScopeProvider;

import com.aa.swipe.interstitial.repository.InterstitialSurveyRepository;
import com.aa.swipe.interstitial.repository.datasources.InterstitialNetworkSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterstitialSurveyRepositoryFactory implements Factory<InterstitialSurveyRepository> {
  private final Provider<InterstitialNetworkSource> networkSurveyDataSourceProvider;

  private final Provider<CoroutineScopeProvider> scopeProvider;

  private InterstitialSurveyRepositoryFactory(
      Provider<InterstitialNetworkSource> networkSurveyDataSourceProvider,
      Provider<CoroutineScopeProvider> scopeProvider) {
    this.networkSurveyDataSourceProvider = networkSurveyDataSourceProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public InterstitialSurveyRepository get() {
    return newInstance(networkSurveyDataSourceProvider.get(), scopeProvider.get());
  }

  public static InterstitialSurveyRepository newInstance(InterstitialNetworkSource networkSurveyDataSource,
      CoroutineScopeProvider scope) {
    // The network source goes first and the scope second; checkNotNullFromProvides throws if the
    // module yields null.
    return Preconditions.checkNotNullFromProvides(AppDataModule.INSTANCE.provideInterstitialSurveyRepository(networkSurveyDataSource, scope));
  }
}
