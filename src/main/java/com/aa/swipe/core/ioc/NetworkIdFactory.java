package com.aa.swipe.core.ioc;

import com.aa.swipe.main.abtest.AbTestManager;
import com.elvodex.network.id.SessionStore;

/**
 * Supplies the AbTestManager object through provideIdProvider, which is handed the SessionStore fetched on each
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
