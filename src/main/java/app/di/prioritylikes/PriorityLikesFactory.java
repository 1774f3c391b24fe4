package app.di.prioritylikes;

import app.coroutine.scope.CoroutineScopeProvider;

import com.aa.swipe.ads.SwipeCountManager;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.app.swipe.main.AppConfiguration;
import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.prioritylikes.domain.PriorityLikes;

import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class PriorityLikesFactory implements c_2<PriorityLikes> {
  /**
   * The module is held directly rather than fetched, so every get() calls the same module
   * instance.
   */
  private final PriorityLikesModule module;

  private final g_2<CoroutineScopeProvider> scopeProvider;

  private final g_2<SwipeCountManager> swipeCountManagerProvider;

  private final g_2<AppConfiguration> appConfigurationProvider;

  private final g_2<MemberBalanceManager> memberManagerProvider;

  private final g_2<UserSettingsManager> userSettingsManagerProvider;

  private PriorityLikesFactory(PriorityLikesModule module,
      g_2<CoroutineScopeProvider> scopeProvider,
      g_2<SwipeCountManager> swipeCountManagerProvider,
      g_2<AppConfiguration> appConfigurationProvider,
      g_2<MemberBalanceManager> memberManagerProvider,
      g_2<UserSettingsManager> userSettingsManagerProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.swipeCountManagerProvider = swipeCountManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  @Override
  public PriorityLikes get() {
    // The five dependencies are resolved left to right on every call. The module comes first
    // because newInstance calls through it.
    return newInstance(module, scopeProvider.get(), swipeCountManagerProvider.get(), appConfigurationProvider.get(), memberManagerProvider.get(), userSettingsManagerProvider.get());
  }

  /**
   * Static and takes the module explicitly, so a caller can use any PriorityLikesModule instance.
   * The arguments keep the order providePriorityLikesInteractor expects.
   */
  public static PriorityLikes newInstance(PriorityLikesModule instance,
      CoroutineScopeProvider scope, SwipeCountManager swipeCountManager,
      AppConfiguration appConfiguration, MemberBalanceManager memberManager,
      UserSettingsManager userSettingsManager) {
    return f_2.d(instance.providePriorityLikesInteractor(scope, swipeCountManager, appConfiguration, memberManager, userSettingsManager));
  }
}
