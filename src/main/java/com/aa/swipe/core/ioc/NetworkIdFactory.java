package com.aa.swipe.core.ioc;

import abtest.AbTestManager;
import com.elvodex.network.id.SessionStore;

/**
 * Supplies an AbTestManager, built by provideIdProvider from the SessionStore fetched on each
 * get() call.
 */
public final class NetworkIdFactory implements dagger.internal.Factory<AbTestManager> {
  private final dagger.internal.Provider<SessionStore> sessionStoreProvider;

  private NetworkIdFactory(dagger.internal.Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public AbTestManager get() {
    return newInstance(sessionStoreProvider.get());
  }

  public static AbTestManager newInstance(SessionStore sessionStore) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIdProvider(sessionStore));
  }
}
