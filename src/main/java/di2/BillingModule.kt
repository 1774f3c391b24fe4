/*
 * Builds the billing objects. A BillingRepository wraps the provision service, and a
 * PurchaseClient backed by BillingClientImpl is given that repository along with the session store
 * and coroutine scopes. A LocalCurrencyRepo is also built. Because the client needs a
 * BillingRepository, that repository must be resolvable before any client is built.
 */
package di2

import android.content.Context
import javax.inject.Provider
import com.aa.swipe.billing.client.BillingClientImpl
import com.aa.swipe.billing.client.PurchaseClient
import com.aa.swipe.billing.repository.BillingRepository
import com.aa.swipe.billing.repository.LocalCurrencyRepo
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.network.domains.billing.service.BillingProvisionService
import com.elvodex.network.id.SessionStore
import app.coroutine.scope.CoroutineScopeProvider

class BillingModule {
    /**
     * The SessionStore is passed in as the userIdProvider argument, under that name.
     */
    fun provideBillingClient(
        application: Context,
        userIdProvider: SessionStore,
        billingRepository: BillingRepository,
        coroutineScopeManager: CoroutineScopeProvider,
    ): PurchaseClient = BillingClientImpl(
        applicationContext = application,
        userIdProvider = userIdProvider,
        billingRepository = billingRepository,
        coroutineScopeManager = coroutineScopeManager,
    )

    /**
     * This is a plain pass-through with no extra configuration.
     */
    fun provideBillingRepository(billingService: BillingProvisionService): BillingRepository =
        BillingRepository(
            billingService = billingService,
        )

    /**
     * Both Provider dependencies are handed on still wrapped, without calling them here.
     */
    fun provideUserBillingRepository(
        scopeManager: CoroutineScopeProvider,
        userSettingsManager: Provider<UserSettingsManager>,
        billingClient: Provider<PurchaseClient>,
    ): LocalCurrencyRepo = LocalCurrencyRepo(
        coroutineScopeManager = scopeManager,
        userSettingsManagerLazy = userSettingsManager,
        billingClientLazy = billingClient,
    )
}
