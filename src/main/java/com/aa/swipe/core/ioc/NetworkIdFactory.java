package com.aa.swipe.core.ioc;

import abtest.AbTestManager;
import com.elvodex.network.id.SessionStore;

/**
 * Supplies an AbTestManager, built by provideIdProvider from the SessionStore fetched on each
 * get() call.
 */
public final class NetworkIdFactory implements vt.c_2<AbTestManager> {
  private final vt.g_2<SessionStore> sessionStoreProvider;

  private NetworkIdFactory(vt.g_2<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public AbTestManager get() {
    return newInstance(sessionStoreProvider.get());
  }

  public static AbTestManager newInstance(SessionStore sessionStore) {
    return vt.f_2.d(AppModule.INSTANCE.provideIdProvider(sessionStore));
  }
}
