package io.wondrous.sns.data

import io.wondrous.sns.data.model.SnsPurchaseInfo
import nj.c_2
import nj.d_2

interface PurchaseInfoRepository {

    /**
     * Same SnsPurchaseInfo type as getLatestPurchase, but through a different wrapper type.
     */
    fun purchases(): c_2<SnsPurchaseInfo>

    fun getLatestPurchase(): d_2<SnsPurchaseInfo>
}
