/*
 * Works out which account-deletion dialog state to show, running on the scope provider's compute
 * context. It first asks the profile repository for delete eligibility. Only when the server
 * reports an active auto-renew does it look at the subscription summary, and for summaries that
 * are missing or store-billed it asks the purchase client for purchases. Whenever no renewing
 * subscription blocks deletion, the member manager's check picks between SubStillActive and
 * DeletionAllowed.
 */
package com.aa.swipe.settings.domain

import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.billing.client.PurchaseClient
import com.aa.swipe.billing.repository.BillingRepository
import com.aa.swipe.network.domains.profile.model.AccountsDeleteEligibilityStatusAccountDeletionIneligibilityReason
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.app.swipe.main.MemberBalanceManager
import com.elvodex.util.FeatureFlagHelper
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import billing.types.SubscriptionTypeCode
import logging.Logger

class DeletionStateResolver(
    private val billingClient: PurchaseClient,
    private val profileRepo: AffinityProfileRepo,
    private val billingRepo: BillingRepository,
    private val scope: CoroutineScopeProvider,
    private val memberManager : MemberBalanceManager,
    private val featureFlagHelper: FeatureFlagHelper
) {

    /**
     * Fallback for every path where no renewing subscription is found; a member for whom
     * isMemberEligible is true still gets SubStillActive rather than DeletionAllowed.
     */
    private fun determineDeletionState() : DeletionDialogState {
        return if (memberManager.isMemberEligible()){
            DeletionDialogState.SubStillActive
        }else
            DeletionDialogState.DeletionAllowed
    }


    suspend fun fetchDeletionState(): DeletionDialogState {

            return withContext(scope.computeContext){
                // A null data payload is treated as a failed request, so the dialog shows Unknown
                // instead of guessing.
                val deleteAccountEligibilityStatus = profileRepo.fetchAccountsDeleteEligibility().data
                if (deleteAccountEligibilityStatus == null) {
                    val e = Exception("Failed to retrieve delete account eligibility.")
                    Logger.error("SwipeApplication", e, e.message ?: "")
                    DeletionDialogState.Unknown
                } else {
                    Logger.debug("SwipeApplication", "Successfully retrieved delete account eligibility")
                    // isEligible is nullable, and null counts as not eligible.
                    val isEligible = deleteAccountEligibilityStatus.isEligible == true
                    if (isEligible) {
                        determineDeletionState()
                    } else {
                        // Only the HasAutoRenewActive reason triggers a subscription check; any
                        // other reasons, or a null list, go straight to determineDeletionState.
                        val canCheckSubscription = deleteAccountEligibilityStatus.ineligibilityReasons?.contains(
                            AccountsDeleteEligibilityStatusAccountDeletionIneligibilityReason.HasAutoRenewActive
                        ) == true
                        if (canCheckSubscription) {
                            val subscriptionSummary = billingRepo.getSubscriptionSummary().data

                            // Taken only for a real subscription type with both store flags
                            // explicitly false; a null summary, or a null flag, falls through to
                            // the purchase-client check.
                            if (subscriptionSummary?.subscriptionType != null && subscriptionSummary.subscriptionType != SubscriptionTypeCode.None &&
                                subscriptionSummary.isGoogleBilling == false && subscriptionSummary.isAppleBilling == false
                            ) {
                                //Subscription billed neither through Google nor Apple
                                if (subscriptionSummary.isAutoRenewActive == true && featureFlagHelper.isEnabled()){
                                    //Active subscription
                                    DeletionDialogState.SubStillActive
                                }else if (subscriptionSummary.isAutoRenewActive == true){
                                    //Auto renew is enabled
                                    DeletionDialogState.SubHasAutoRenewalForNonBilling(subscriptionSummary.subscriptionType)
                                }else{
                                    //Subscription present but auto renew is off
                                    determineDeletionState()
                                }
                            } else {
                                // Suspends until the purchase client delivers purchases through
                                // its callback; any auto-renewing purchase means subscribed, and
                                // an empty list means not, for example two purchases with one
                                // renewing gives true.
                                val isSubscribed = suspendCancellableCoroutine { continuation ->
                                    billingClient.setPurchasesCallback { purchases ->
                                        continuation.resume(purchases.any { it.isAutoRenewing }) { }
                                    }
                                }
                                if (isSubscribed) DeletionDialogState.SubHasAutoRenewal else determineDeletionState()
                            }
                        } else determineDeletionState()
                    }
                }
            }
    }
}
