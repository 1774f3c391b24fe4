/*
 * Emits true when there is no latest purchase, or when at least secondsAfterPurchase whole seconds
 * have passed since it. The elapsed milliseconds are cut down to whole seconds first.
 */
package io.wondrous.sns.rewards

import io.reactivex.Single

import io.wondrous.sns.data.PurchaseInfoRepository

import java.util.concurrent.TimeUnit

class RewardMenuUtils {
    companion object {
        @JvmField
        val TAG = RewardMenuUtils::class.java.simpleName

        @JvmStatic
        fun hasRequiredTimeSincePurchaseElapsed(secondsAfterPurchase: Int, purchaseInfoRepository: PurchaseInfoRepository): Single<Boolean> {
            return purchaseInfoRepository.getLatestPurchase()
                .map { latestPurchase ->
                    val secondsSincePurchase = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - latestPurchase.timestamp)
                    secondsSincePurchase >= secondsAfterPurchase
                }
                .switchIfEmpty(Single.just(true))
        }
    }
}
