/*
 * Supplies Dagger bindings for RateCardAreaIdRepository and RateCardWorkScheduler. Dagger keys
 * each binding on the return type Kotlin infers from the expression body, so the method names play
 * no part in lookup and changing the constructor call changes the bound type.
 */
package app.ratecard.di

import android.content.Context
import app.coroutine.scope.CoroutineScopeProvider
import androidx.work.WorkManager
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.ratecard.database.dao.RateCardAreaIdDao
import com.aa.swipe.ratecard.domain.RateCardWorkScheduler
import com.aa.swipe.ratecard.repositories.RateCardAreaIdRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class RateCardDataModule {
    @Provides
    fun createAreaIdRepository(
        @ApplicationContext context: Context,
        scope: CoroutineScopeProvider,
        settingsManager: SettingsManager,
        dao: RateCardAreaIdDao,
    ) = RateCardAreaIdRepository(context, scope, settingsManager, dao)

    /**
     * Binds RateCardWorkScheduler, not a settings store. It wraps WorkManager.getInstance, which
     * returns the process-wide WorkManager for the application Context.
     */
    @Provides
    fun createRateCardSettingsStore(@ApplicationContext context: Context) =
        RateCardWorkScheduler(WorkManager.getInstance(context))
}
