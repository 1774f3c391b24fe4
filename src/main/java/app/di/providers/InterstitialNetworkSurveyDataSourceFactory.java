package app.di.providers;

import app.coroutine.scope.CoroutineScopeProvider;

import com.aa.swipe.interstitial.repository.InterstitialRepository;
import com.aa.swipe.interstitial.repository.datasources.InterstitialNetworkSource;

import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class InterstitialNetworkSurveyDataSourceFactory implements c_2<InterstitialNetworkSource> {
  private final g_2<InterstitialRepository> interstitialRepositoryProvider;

  private final g_2<CoroutineScopeProvider> scopeProvider;

  private InterstitialNetworkSurveyDataSourceFactory(
      g_2<InterstitialRepository> interstitialRepositoryProvider,
      g_2<CoroutineScopeProvider> scopeProvider) {
    this.interstitialRepositoryProvider = interstitialRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public InterstitialNetworkSource get() {
    // The repository is resolved before the scope, and the source is requested from AppDataModule
    // again on every call.
    return newInstance(interstitialRepositoryProvider.get(), scopeProvider.get());
  }

  /**
   * Static so a caller holding the repository and scope can build the source without an instance
   * of this factory.
   */
  public static InterstitialNetworkSource newInstance(InterstitialRepository interstitialRepository,
      CoroutineScopeProvider scope) {
    return f_2.d(AppDataModule.INSTANCE.provideInterstitialNetworkSource(interstitialRepository, scope));
  }
}
