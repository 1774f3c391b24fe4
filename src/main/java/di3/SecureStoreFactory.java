/*
 * Dagger factory for the LogoutStore that DiModule.provideLogoutStore builds from a SecureStore
 * resolved on each get().
 */
package di3;

import di3.LogoutStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SecureStoreFactory implements Factory<LogoutStore> {
  private final Provider<SecureStore> storeProvider;

  private SecureStoreFactory(Provider<SecureStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public LogoutStore get() {
    return provideSecureStore(storeProvider.get());
  }

  public static LogoutStore provideSecureStore(SecureStore store) {
    // A null result from the module throws here.
    return Preconditions.checkNotNullFromProvides(DiModule.INSTANCE.provideLogoutStore(store));
  }
}
