/*
 * Dagger factory building a BoostLevelResolver from the MemberBalanceManager through
 * BoostDomainModule.INSTANCE.providePowerBoostSwiperModel; each get() resolves the manager and
 * calls the module again.
 */
package app.di4;

import com.app.swipe.boost.domain.BoostLevelResolver;
import com.app.swipe.main.MemberBalanceManager;

public final class BoostMemberFactory implements dagger.internal.Factory<BoostLevelResolver> {
  private final dagger.internal.Provider<MemberBalanceManager> memberManagerProvider;

  private BoostMemberFactory(dagger.internal.Provider<MemberBalanceManager> memberManagerProvider) {
    this.memberManagerProvider = memberManagerProvider;
  }

  @Override
  public BoostLevelResolver get() {
    return newInstance(memberManagerProvider.get());
  }

  public static BoostLevelResolver newInstance(MemberBalanceManager memberManager) {
    // A null from the module method raises NullPointerException rather than being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(BoostDomainModule.INSTANCE.providePowerBoostSwiperModel(memberManager));
  }
}
