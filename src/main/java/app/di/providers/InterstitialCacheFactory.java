package app.di.providers;

import app.coroutine.scope.CoroutineScopeProvider;

import com.aa.swipe.database.SwipeDatabase;
import com.aa.swipe.interstitial.repository.datasources.InterstitialCache;
import com.elvodex.network.id.SessionStore;

import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class InterstitialCacheFactory implements c_2<InterstitialCache> {
  private final g_2<CoroutineScopeProvider> scopeProvider;
  private final g_2<SessionStore> userIdProvider;
  private final g_2<SwipeDatabase> swipeDatabaseProvider;

  private InterstitialCacheFactory(g_2<CoroutineScopeProvider> scopeProvider,
      g_2<SessionStore> userIdProvider, g_2<SwipeDatabase> swipeDatabaseProvider) {
    this.scopeProvider = scopeProvider;
    this.userIdProvider = userIdProvider;
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public InterstitialCache get() {
    // Scope, session store and database are resolved in that order, and the cache is requested
    // from AppDataModule again on every call.
    return newInstance(scopeProvider.get(), userIdProvider.get(), swipeDatabaseProvider.get());
  }

  /**
   * Static so a caller holding all three dependencies can build the cache without an instance of
   * this factory.
   */
  public static InterstitialCache newInstance(CoroutineScopeProvider scope,
      SessionStore userId, SwipeDatabase swipeDatabase) {
    return f_2.d(AppDataModule.INSTANCE.provideInterstitialCache(scope, userId, swipeDatabase));
  }
}
