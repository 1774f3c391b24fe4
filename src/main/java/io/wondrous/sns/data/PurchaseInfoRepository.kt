/*
 * Exposes purchases as a stream and the latest purchase as a Maybe, which may complete empty.
 */
package io.wondrous.sns.data

import io.wondrous.sns.data.model.SnsPurchaseInfo
import io.reactivex.Flowable
import io.reactivex.Maybe

interface PurchaseInfoRepository {

    fun purchases(): Flowable<SnsPurchaseInfo>

    fun getLatestPurchase(): Maybe<SnsPurchaseInfo>
}
