package app.ratecard.di;

import com.aa.swipe.ratecard.domain.RateCardCalculationUseCase;
import com.aa.swipe.ratecard.repositories.RateCardDiscountRepository;
import com.aa.swipe.ratecard.repositories.RateCardRepository;
import com.aa.swipe.ratecard.repositories.RateCardTimerCache;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.app.swipe.main.AppPreferences;

import app.coroutine.scope.CoroutineScopeProvider;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Produces RateCardCalculationUseCase from six provided dependencies, including a
 * RateCardTimerCache provider. DiscountTimerUseCaseFactory also takes such a provider.
 */
public final class RateCardUseCaseFactory implements c_2<RateCardCalculationUseCase> {
  private final RateCardModule module;

  private final g_2<AppPreferences> appConfigurationProvider;

  private final g_2<RateCardRepository> rateCardRepositoryProvider;

  private final g_2<RateCardDiscountRepository> rateCardDiscountsRepositoryProvider;

  private final g_2<UserSettingsManager> userSettingsManagerProvider;

  private final g_2<CoroutineScopeProvider> scopeProvider;

  private final g_2<RateCardTimerCache> rateCardDiscountTimerRepositoryProvider;

  private RateCardUseCaseFactory(RateCardModule module,
      g_2<AppPreferences> appConfigurationProvider,
      g_2<RateCardRepository> rateCardRepositoryProvider,
      g_2<RateCardDiscountRepository> rateCardDiscountsRepositoryProvider,
      g_2<UserSettingsManager> userSettingsManagerProvider,
      g_2<CoroutineScopeProvider> scopeProvider,
      g_2<RateCardTimerCache> rateCardDiscountTimerRepositoryProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.rateCardRepositoryProvider = rateCardRepositoryProvider;
    this.rateCardDiscountsRepositoryProvider = rateCardDiscountsRepositoryProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.scopeProvider = scopeProvider;
    this.rateCardDiscountTimerRepositoryProvider = rateCardDiscountTimerRepositoryProvider;
  }

  @Override
  public RateCardCalculationUseCase get() {
    // Nothing is cached here, so every call resolves all six providers again, in field order.
    return provideRateCardUseCase(module, appConfigurationProvider.get(), rateCardRepositoryProvider.get(), rateCardDiscountsRepositoryProvider.get(), userSettingsManagerProvider.get(), scopeProvider.get(), rateCardDiscountTimerRepositoryProvider.get());
  }

  public static RateCardCalculationUseCase provideRateCardUseCase(RateCardModule instance,
      AppPreferences appConfiguration, RateCardRepository rateCardRepository,
      RateCardDiscountRepository rateCardDiscountsRepository,
      UserSettingsManager userSettingsManager, CoroutineScopeProvider scopeProvider,
      RateCardTimerCache rateCardDiscountTimerRepository) {
    // The scope provider comes fifth here, after the settings manager, where the sibling factories
    // put it first. Keep this order when editing.
    return f_2.d(instance.createRateCardCalculationUseCase(appConfiguration, rateCardRepository, rateCardDiscountsRepository, userSettingsManager, scopeProvider, rateCardDiscountTimerRepository));
  }
}
