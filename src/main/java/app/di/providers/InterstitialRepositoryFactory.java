/*
 * Supplies the InterstitialRepository that AppDataModule assembles from a coroutine scope
 * provider, an InterstitialCache and a SessionStore. The cache input is the type
 * InterstitialCacheFactory produces, so in a graph wired from these factories the cache is
 * resolved before the repository is built.
 */
package app.di.providers;

import app.coroutine.scope.CoroutineScopeProvider;

import com.aa.swipe.interstitial.repository.InterstitialRepository;
import com.aa.swipe.interstitial.repository.datasources.InterstitialCache;
import com.elvodex.network.id.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterstitialRepositoryFactory implements Factory<InterstitialRepository> {
  private final Provider<CoroutineScopeProvider> scopeProvider;

  private final Provider<InterstitialCache> cacheProvider;

  /**
   * This field, named userIdProvider, yields a SessionStore rather than an id value.
   */
  private final Provider<SessionStore> userIdProvider;

  private InterstitialRepositoryFactory(Provider<CoroutineScopeProvider> scopeProvider,
      Provider<InterstitialCache> cacheProvider, Provider<SessionStore> userIdProvider) {
    this.scopeProvider = scopeProvider;
    this.cacheProvider = cacheProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public InterstitialRepository get() {
    return newInstance(scopeProvider.get(), cacheProvider.get(), userIdProvider.get());
  }

  public static InterstitialRepository newInstance(CoroutineScopeProvider scope,
      InterstitialCache cache, SessionStore userId) {
    // A null repository from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppDataModule.INSTANCE.provideInterstitialRepository(scope, cache, userId));
  }
}
