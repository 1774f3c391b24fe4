/*
 * Dagger factory for PersonalizedTooltipGate, which has eight dependencies besides the module: a
 * SwipeCountManager, an AdvancedFiltersAccessUseCase, a UserSettingsRepo, a SessionStore, a
 * CoroutineScopeProvider, a UserSettingsManager, a PhoenixFeatureProvider and a
 * LearningModeChecker. get() resolves them in that order and hands them positionally to
 * AdvancedFiltersModule.provideSwipeCountFiltersUseCase. Both the static method and the module
 * call are positional. Adding or reordering a dependency therefore means updating the fields, the
 * constructor, get(), the static signature and the module method together.
 */
package advancedfilters.di;

import app.coroutine.scope.CoroutineScopeProvider;
import com.aa.swipe.main.config.repo.usersettings.UserSettingsRepo;
import com.aa.swipe.ads.SwipeCountManager;
import com.aa.swipe.advancedfilters.domain.AdvancedFiltersAccessUseCase;
import com.aa.swipe.advancedfilters.domain.PersonalizedTooltipGate;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.aa.swipe.v3.discovery.domain.usecase.LearningModeChecker;
import com.elvodex.network.id.SessionStore;
import app.featureflags.PhoenixFeatureProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EnabledAdvancedFiltersUseCaseFactory implements Factory<PersonalizedTooltipGate> {
  private final AdvancedFiltersModule module;

  private final Provider<SwipeCountManager> swipeCountManagerProvider;

  /**
   * Provider of the AdvancedFiltersAccessUseCase, the same type AdvancedFilterDomainFactory
   * builds.
   */
  private final Provider<AdvancedFiltersAccessUseCase> enabledUseCaseProvider;

  private final Provider<UserSettingsRepo> userSettingsRepoProvider;

  /**
   * Provider of the SessionStore that the module receives as its userId argument.
   */
  private final Provider<SessionStore> userIdProvider;

  private final Provider<CoroutineScopeProvider> scopeProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

  private final Provider<LearningModeChecker> isUserInLearningModeCycleUseCaseProvider;

  private EnabledAdvancedFiltersUseCaseFactory(AdvancedFiltersModule module,
      Provider<SwipeCountManager> swipeCountManagerProvider,
      Provider<AdvancedFiltersAccessUseCase> enabledUseCaseProvider,
      Provider<UserSettingsRepo> userSettingsRepoProvider,
      Provider<SessionStore> userIdProvider, Provider<CoroutineScopeProvider> scopeProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<PhoenixFeatureProvider> phoenixFeatureProvider,
      Provider<LearningModeChecker> isUserInLearningModeCycleUseCaseProvider) {
    this.module = module;
    this.swipeCountManagerProvider = swipeCountManagerProvider;
    this.enabledUseCaseProvider = enabledUseCaseProvider;
    this.userSettingsRepoProvider = userSettingsRepoProvider;
    this.userIdProvider = userIdProvider;
    this.scopeProvider = scopeProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.phoenixFeatureProvider = phoenixFeatureProvider;
    this.isUserInLearningModeCycleUseCaseProvider = isUserInLearningModeCycleUseCaseProvider;
  }

  @Override
  public PersonalizedTooltipGate get() {
    // Nine arguments, module first. Every dependency has a distinct type, so swapping two
    // providers fails to compile, but the sequence must still match the static method's parameter
    // list.
    return provideSwipeCountFiltersUseCase(module, swipeCountManagerProvider.get(), enabledUseCaseProvider.get(), userSettingsRepoProvider.get(), userIdProvider.get(), scopeProvider.get(), userSettingsManagerProvider.get(), phoenixFeatureProvider.get(), isUserInLearningModeCycleUseCaseProvider.get());
  }

  public static PersonalizedTooltipGate provideSwipeCountFiltersUseCase(
      AdvancedFiltersModule instance, SwipeCountManager swipeCountManager,
      AdvancedFiltersAccessUseCase enabledUseCase,
      UserSettingsRepo userSettingsRepo, SessionStore userId,
      CoroutineScopeProvider scopeProvider, UserSettingsManager userSettingsManager,
      PhoenixFeatureProvider phoenixFeatureProvider,
      LearningModeChecker isUserInLearningModeCycleUseCase) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // gate from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideSwipeCountFiltersUseCase(swipeCountManager, enabledUseCase, userSettingsRepo, userId, scopeProvider, userSettingsManager, phoenixFeatureProvider, isUserInLearningModeCycleUseCase));
  }
}
