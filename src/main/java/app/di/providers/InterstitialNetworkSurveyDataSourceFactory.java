/*
 * Supplies an InterstitialNetworkSource built by AppDataModule from an InterstitialRepository and
 * a coroutine scope provider. Its output is the input of InterstitialSurveyRepositoryFactory, and
 * its InterstitialRepository input is the type InterstitialRepositoryFactory produces, so the
 * interstitial types form a chain: cache, repository, network source, survey repository.
 */
package app.di.providers;

import app.coroutine.scope.CoroutineScopeProvider;

import com.aa.swipe.interstitial.repository.InterstitialRepository;
import com.aa.swipe.interstitial.repository.datasources.InterstitialNetworkSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterstitialNetworkSurveyDataSourceFactory implements Factory<InterstitialNetworkSource> {
  private final Provider<InterstitialRepository> interstitialRepositoryProvider;

  private final Provider<CoroutineScopeProvider> scopeProvider;

  private InterstitialNetworkSurveyDataSourceFactory(
      Provider<InterstitialRepository> interstitialRepositoryProvider,
      Provider<CoroutineScopeProvider> scopeProvider) {
    this.interstitialRepositoryProvider = interstitialRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public InterstitialNetworkSource get() {
    // The repository is resolved before the scope, matching the parameter order of newInstance.
    return newInstance(interstitialRepositoryProvider.get(), scopeProvider.get());
  }

  public static InterstitialNetworkSource newInstance(InterstitialRepository interstitialRepository,
      CoroutineScopeProvider scope) {
    return Preconditions.checkNotNullFromProvides(AppDataModule.INSTANCE.provideInterstitialNetworkSource(interstitialRepository, scope));
  }
}
