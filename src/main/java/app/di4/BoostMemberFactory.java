package app.di4;

import com.app.swipe.boost.domain.BoostLevelResolver;
import com.app.swipe.main.MemberBalanceManager;

/**
 * Builds a BoostLevelResolver through providePowerBoostSwiperModel on BoostDomainModule.INSTANCE.
 */
public final class BoostMemberFactory implements vt.c_2<BoostLevelResolver> {
  private final vt.g_2<MemberBalanceManager> memberManagerProvider;

  private BoostMemberFactory(vt.g_2<MemberBalanceManager> memberManagerProvider) {
    this.memberManagerProvider = memberManagerProvider;
  }

  @Override
  public BoostLevelResolver get() {
    return newInstance(memberManagerProvider.get());
  }

  public static BoostLevelResolver newInstance(MemberBalanceManager memberManager) {
    return vt.f_2.d(BoostDomainModule.INSTANCE.providePowerBoostSwiperModel(memberManager));
  }
}
