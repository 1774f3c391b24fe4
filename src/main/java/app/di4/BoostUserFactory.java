package app.di4;

import com.app.swipe.boost.domain.RiveBoostChecker;
import com.elvodex.network.id.SessionStore;

public final class BoostUserFactory implements vt.c_2<RiveBoostChecker> {
  /**
   * Despite its name, this supplies a SessionStore.
   */
  private final vt.g_2<SessionStore> userIdProvider;

  private BoostUserFactory(vt.g_2<SessionStore> userIdProvider) {
    this.userIdProvider = userIdProvider;
  }

  @Override
  public RiveBoostChecker get() {
    // Resolved on every call.
    return newInstance(userIdProvider.get());
  }

  public static RiveBoostChecker newInstance(SessionStore sessionStore) {
    return vt.f_2.d(BoostDomainModule.INSTANCE.provideBoostUserIdUseCase(sessionStore));
  }
}
