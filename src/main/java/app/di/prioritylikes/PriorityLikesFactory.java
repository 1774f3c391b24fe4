/*
 * Supplies a PriorityLikesInteractor by asking PriorityLikesModule to build it from five
 * collaborators: a coroutine scope provider, swipe counts, app configuration, member balance and
 * user settings. get() resolves each provider at call time and passes the results, with the held
 * module, to newInstance, which only delegates and null-checks.
 */
package app.di.prioritylikes;

import app.coroutine.scope.CoroutineScopeProvider;

import com.aa.swipe.ads.SwipeCountManager;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.app.swipe.main.AppConfiguration;
import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.prioritylikes.domain.PriorityLikesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PriorityLikesFactory implements Factory<PriorityLikesInteractor> {
  /**
   * The module is a plain instance, not a provider, so the same module object serves every get()
   * call.
   */
  private final PriorityLikesModule module;

  private final Provider<CoroutineScopeProvider> scopeProvider;

  private final Provider<SwipeCountManager> swipeCountManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<MemberBalanceManager> memberManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private PriorityLikesFactory(PriorityLikesModule module,
      Provider<CoroutineScopeProvider> scopeProvider,
      Provider<SwipeCountManager> swipeCountManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<MemberBalanceManager> memberManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.swipeCountManagerProvider = swipeCountManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  @Override
  public PriorityLikesInteractor get() {
    // All five providers are asked again on every get(); whether those calls return shared or new
    // objects depends on how each binding is scoped.
    return newInstance(module, scopeProvider.get(), swipeCountManagerProvider.get(), appConfigurationProvider.get(), memberManagerProvider.get(), userSettingsManagerProvider.get());
  }

  public static PriorityLikesInteractor newInstance(PriorityLikesModule instance,
      CoroutineScopeProvider scope, SwipeCountManager swipeCountManager,
      AppConfiguration appConfiguration, MemberBalanceManager memberManager,
      UserSettingsManager userSettingsManager) {
    // A null result from providePriorityLikesInteractor makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePriorityLikesInteractor(scope, swipeCountManager, appConfiguration, memberManager, userSettingsManager));
  }
}
