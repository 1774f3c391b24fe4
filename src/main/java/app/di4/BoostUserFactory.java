/*
 * Dagger factory building a RiveBoostChecker from the SessionStore through
 * BoostDomainModule.INSTANCE.provideBoostUserIdUseCase; the field named userIdProvider supplies
 * that SessionStore.
 */
package app.di4;

import com.app.swipe.boost.domain.RiveBoostChecker;
import com.elvodex.network.id.SessionStore;

public final class BoostUserFactory implements dagger.internal.Factory<RiveBoostChecker> {
  private final dagger.internal.Provider<SessionStore> userIdProvider;

  private BoostUserFactory(dagger.internal.Provider<SessionStore> userIdProvider) {
    this.userIdProvider = userIdProvider;
  }

  @Override
  public RiveBoostChecker get() {
    return newInstance(userIdProvider.get());
  }

  public static RiveBoostChecker newInstance(SessionStore sessionStore) {
    // A null module result throws NullPointerException instead of being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(BoostDomainModule.INSTANCE.provideBoostUserIdUseCase(sessionStore));
  }
}
