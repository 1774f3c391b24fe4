package di3;

import logout.LogoutStore;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Provides the LogoutStore that DiModule builds from a SecureStore.
 */
public final class SecureStoreFactory implements c_2<LogoutStore> {
  private final g_2<SecureStore> storeProvider;

  private SecureStoreFactory(g_2<SecureStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public LogoutStore get() {
    return provideSecureStore(storeProvider.get());
  }

  public static LogoutStore provideSecureStore(SecureStore store) {
    return f_2.d(DiModule.INSTANCE.provideLogoutStore(store));
  }
}
