package app.ratecard.di;

import android.content.Context;

import com.aa.swipe.database.settings.manager.SettingsManager;
import com.aa.swipe.ratecard.database.dao.RateCardAreaIdDao;
import com.aa.swipe.ratecard.repositories.RateCardAreaIdRepository;

import app.coroutine.scope.CoroutineScopeProvider;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Unlike most factories here, this one draws on RateCardDataModule. It takes SettingsManager, not
 * UserSettingsManager, along with the Context, scope provider and DAO.
 */
public final class AreaIdRepositoryFactory implements c_2<RateCardAreaIdRepository> {
  private final RateCardDataModule module;

  private final g_2<Context> contextProvider;

  private final g_2<CoroutineScopeProvider> scopeProvider;

  private final g_2<SettingsManager> settingsManagerProvider;

  private final g_2<RateCardAreaIdDao> daoProvider;

  private AreaIdRepositoryFactory(RateCardDataModule module, g_2<Context> contextProvider,
      g_2<CoroutineScopeProvider> scopeProvider,
      g_2<SettingsManager> settingsManagerProvider, g_2<RateCardAreaIdDao> daoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public RateCardAreaIdRepository get() {
    // All four providers are resolved on every call, left to right. A failure in one skips the
    // later ones.
    return provideAreaIdRepository(module, contextProvider.get(), scopeProvider.get(), settingsManagerProvider.get(), daoProvider.get());
  }

  public static RateCardAreaIdRepository provideAreaIdRepository(RateCardDataModule instance,
      Context context, CoroutineScopeProvider scopeProvider, SettingsManager settingsManager,
      RateCardAreaIdDao dao) {
    // Argument order must follow createAreaIdRepository.
    return f_2.d(instance.createAreaIdRepository(context, scopeProvider, settingsManager, dao));
  }
}
