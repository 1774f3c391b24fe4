/*
 * Supplies the InterstitialCache that InterstitialRepositoryFactory takes as input, built by
 * AppDataModule from a coroutine scope provider, a SessionStore and the SwipeDatabase. get()
 * resolves the three providers in that order and newInstance delegates and rejects a null result.
 */
package app.di.providers;

import app.coroutine.scope.CoroutineScopeProvider;

import com.aa.swipe.database.SwipeDatabase;
import com.aa.swipe.interstitial.repository.datasources.InterstitialCache;
import com.elvodex.network.id.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterstitialCacheFactory implements Factory<InterstitialCache> {
  private final Provider<CoroutineScopeProvider> scopeProvider;
  /**
   * Named userIdProvider, this field yields a SessionStore, which is handed to the module as is.
   */
  private final Provider<SessionStore> userIdProvider;
  private final Provider<SwipeDatabase> swipeDatabaseProvider;

  private InterstitialCacheFactory(Provider<CoroutineScopeProvider> scopeProvider,
      Provider<SessionStore> userIdProvider, Provider<SwipeDatabase> swipeDatabaseProvider) {
    this.scopeProvider = scopeProvider;
    this.userIdProvider = userIdProvider;
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public InterstitialCache get() {
    return newInstance(scopeProvider.get(), userIdProvider.get(), swipeDatabaseProvider.get());
  }

  public static InterstitialCache newInstance(CoroutineScopeProvider scope,
      SessionStore userId, SwipeDatabase swipeDatabase) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppDataModule.INSTANCE.provideInterstitialCache(scope, userId, swipeDatabase));
  }
}
