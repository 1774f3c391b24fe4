package app.billing3

import app.gate.AccountStatus2
import com.e2p.network._openapigen.subscription._enum.SiteAssetAreaId

/**
 * Every BillingEvent is also an AccountStatus2, so it fits wherever that type is expected.
 */
sealed class BillingEvent : AccountStatus2 {
    data class PurchaseCompleted(
        val areaId: SiteAssetAreaId,
        val saleAmountMicros: Long,
        val saleCurrencyCode: String
    ) : BillingEvent()
}
