/*
 * Loads a rate card and turns each of its packages into an SnsProduct, passing the whole rate card
 * along with the package. The network fetch runs on the IO context, and the mapping then runs on
 * the compute context. A failed response or a missing body gives an empty list rather than an
 * error.
 */
package com.aa.swipe.tmg.domain

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.data.request.RateCardRequest
import com.aa.swipe.main.MemberManager
import com.aa.swipe.main.PaymentPreference
import com.aa.swipe.ratecard2.SubscribeRepo
import com.aa.swipe.tmg.models.SnsProduct
import kotlinx.coroutines.withContext

class BlkSnsProductCatalog(private val repo: SubscribeRepo, private val memberManager: MemberManager, private val scope: CoroutineScopeManager) : SnsProductCatalog {
    override suspend fun getCatalog(request: RateCardRequest): List<SnsProduct> {
        // RateCard is fetched on IO context
        val rateCardSource = withContext(scope.ioContext) {
            // The flag is true only for a credit-card preference; every other preference passes
            // false as overrideIsPaypal.
            val preferGoogleProductCatalog = memberManager.getPaymentPreference() == PaymentPreference.CREDIT_CARD
            repo.getRateCard(request = request, overrideIsPaypal = preferGoogleProductCatalog)
        }
        // RateCard is then mapped on Computation context
        return withContext(scope.computeContext) {
            // Both checks are needed, because a successful response can still carry a null body,
            // which would throw at the non-null assertion.
            if (rateCardSource.isSuccessful() && rateCardSource.body() != null) {
                val rateCard = rateCardSource.body()!!
                rateCard.packages.map { SnsProduct(rateCard, it) }
            } else {
                emptyList()
            }
        }
    }
}
