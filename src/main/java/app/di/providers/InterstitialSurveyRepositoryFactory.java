package app.di.providers;

import app.coroutine.scope.CoroutineScopeProvider;

import com.aa.swipe.interstitial.repository.InterstitialSurveyRepository;
import com.aa.swipe.interstitial.repository.datasources.InterstitialNetworkSource;

import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class InterstitialSurveyRepositoryFactory implements c_2<InterstitialSurveyRepository> {
  private final g_2<InterstitialNetworkSource> networkSurveyDataSourceProvider;

  private final g_2<CoroutineScopeProvider> scopeProvider;

  private InterstitialSurveyRepositoryFactory(
      g_2<InterstitialNetworkSource> networkSurveyDataSourceProvider,
      g_2<CoroutineScopeProvider> scopeProvider) {
    this.networkSurveyDataSourceProvider = networkSurveyDataSourceProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public InterstitialSurveyRepository get() {
    // The network source is resolved before the scope, and the repository is requested from
    // AppDataModule again on every call.
    return newInstance(networkSurveyDataSourceProvider.get(), scopeProvider.get());
  }

  /**
   * Static so a caller holding the source and scope can build the repository without an instance
   * of this factory.
   */
  public static InterstitialSurveyRepository newInstance(InterstitialNetworkSource networkSurveyDataSource,
      CoroutineScopeProvider scope) {
    return f_2.d(AppDataModule.INSTANCE.provideInterstitialSurveyRepository(networkSurveyDataSource, scope));
  }
}
