/*
 * Keeps purchase infos in memory and exposes them as Rx streams, treating the head of the list as
 * the latest.
 */
package io.wondrous.sns.data.economy.purchases

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.wondrous.sns.data.PurchaseInfoRepository
import io.wondrous.sns.data.model.SnsPurchaseInfo
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgLocalPurchaseInfoRepository @Inject constructor(
    val persistence : TmgLocalPurchaseInfoPersistenceLayer
) : PurchaseInfoRepository {

    /**
     * Loaded on first access only; Kotlin's lazy is synchronized by default.
     */
    val purchaseInfos : LinkedList<SnsPurchaseInfo> by lazy { LinkedList(persistence.load()) }

    override fun getLatestPurchase(): Maybe<SnsPurchaseInfo> {
        return Maybe.create { emitter ->
            if (purchaseInfos.size > 0) {
                emitter.onSuccess(purchaseInfos.first)
            }
            // On a non-empty list this call is ignored after onSuccess. On an empty list the Maybe
            // completes without a value.
            emitter.onComplete()
        }
    }

    override fun purchases(): Flowable<SnsPurchaseInfo> {
        // The live list is iterated at subscription time, so a subscription sees whatever the list
        // holds then.
        return Flowable.fromIterable(purchaseInfos)
    }
}
