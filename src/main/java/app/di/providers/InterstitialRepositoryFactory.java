package app.di.providers;

import app.coroutine.scope.CoroutineScopeProvider;

import com.aa.swipe.interstitial.repository.InterstitialRepository;
import com.aa.swipe.interstitial.repository.datasources.InterstitialCache;
import com.elvodex.network.id.SessionStore;

import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class InterstitialRepositoryFactory implements c_2<InterstitialRepository> {
  private final g_2<CoroutineScopeProvider> scopeProvider;

  private final g_2<InterstitialCache> cacheProvider;

  private final g_2<SessionStore> userIdProvider;

  private InterstitialRepositoryFactory(g_2<CoroutineScopeProvider> scopeProvider,
      g_2<InterstitialCache> cacheProvider, g_2<SessionStore> userIdProvider) {
    this.scopeProvider = scopeProvider;
    this.cacheProvider = cacheProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public InterstitialRepository get() {
    // The cache is resolved here as well, and it also takes a scope and a session store of its
    // own.
    return newInstance(scopeProvider.get(), cacheProvider.get(), userIdProvider.get());
  }

  /**
   * Static so a caller holding scope, cache and session store can build the repository without an
   * instance of this factory.
   */
  public static InterstitialRepository newInstance(CoroutineScopeProvider scope,
      InterstitialCache cache, SessionStore userId) {
    return f_2.d(AppDataModule.INSTANCE.provideInterstitialRepository(scope, cache, userId));
  }
}
