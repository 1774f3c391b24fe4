package app.di7

import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.billing.client.PurchaseClient
import com.aa.swipe.billing.repository.BillingRepository
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.settings.domain.DeletionStateResolver
import com.aa.swipe.settings.ui.accountdeletion.AccountDeletionDialog
import com.aa.swipe.settings.ui.accountdeletion.AccountDeletionPresenterImpl
import com.elvodex.util.FeatureFlagHelper

/**
 * Settings-related dependencies.
 *
 * Dependencies provided by this module:
 * - AccountDeletionDialog
 * - DeletionStateResolver
 */
class SettingsModule {
    /**
     * Creates a new AccountDeletionDialog instance.
     *
     * @param getAccountDeletionEligibility Resolver for checking account deletion requirements
     * @return AccountDeletionDialog
     */
    fun provideAccountDeletionPresenter(getAccountDeletionEligibility: DeletionStateResolver): AccountDeletionDialog =
        AccountDeletionPresenterImpl(getAccountDeletionEligibility)

    /**
     * Creates a new DeletionStateResolver instance.
     *
     * @param billingClient Billing client
     * @param profileRepo Repository for user profile data
     * @param billingRepository Repository for billing-related operations
     * @param scope Manager for coroutine scopes
     * @param memberManager Member manager
     * @param featureFlagHelper Helper for feature flag checks
     * @return New DeletionStateResolver instance
     */
    fun provideAccountDeletionEligibility(
        billingClient: PurchaseClient,
        profileRepo: AffinityProfileRepo,
        billingRepository: BillingRepository,
        scope: CoroutineScopeProvider,
        memberManager: MemberBalanceManager,
        featureFlagHelper: FeatureFlagHelper,
    ): DeletionStateResolver =
        DeletionStateResolver(
            billingClient,
            profileRepo,
            billingRepository,
            scope,
            memberManager,
            featureFlagHelper
        )
}
