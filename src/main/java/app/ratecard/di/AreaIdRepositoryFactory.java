/*
 * Dagger factory that builds a RateCardAreaIdRepository by calling
 * RateCardDataModule.createAreaIdRepository with a Context, a CoroutineScopeProvider, the
 * SettingsManager and the area-id DAO. get() calls get() on each of the four providers every time
 * and passes the results to the static provide method. That method rejects a null result. The
 * factory keeps no instance of the repository itself.
 */
package app.ratecard.di;

import android.content.Context;

import com.aa.swipe.database.settings.manager.SettingsManager;
import com.aa.swipe.ratecard.database.dao.RateCardAreaIdDao;
import com.aa.swipe.ratecard.repositories.RateCardAreaIdRepository;

import app.coroutine.scope.CoroutineScopeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AreaIdRepositoryFactory implements Factory<RateCardAreaIdRepository> {
  private final RateCardDataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScopeProvider> scopeProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<RateCardAreaIdDao> daoProvider;

  private AreaIdRepositoryFactory(RateCardDataModule module, Provider<Context> contextProvider,
      Provider<CoroutineScopeProvider> scopeProvider,
      Provider<SettingsManager> settingsManagerProvider, Provider<RateCardAreaIdDao> daoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public RateCardAreaIdRepository get() {
    // Java evaluates the arguments left to right, so every dependency is resolved before the
    // module method runs. A failure in any provider stops the call before createAreaIdRepository
    // is reached.
    return provideAreaIdRepository(module, contextProvider.get(), scopeProvider.get(), settingsManagerProvider.get(), daoProvider.get());
  }

  public static RateCardAreaIdRepository provideAreaIdRepository(RateCardDataModule instance,
      Context context, CoroutineScopeProvider scopeProvider, SettingsManager settingsManager,
      RateCardAreaIdDao dao) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository is never injected.
    return Preconditions.checkNotNullFromProvides(instance.createAreaIdRepository(context, scopeProvider, settingsManager, dao));
  }
}
