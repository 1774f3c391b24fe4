package app.billing3

import app.gate.AccountStatus
import com.e2p.network._openapigen.subscription._enum.SiteAssetAreaId

/**
 * Every BillingEvent is also an AccountStatus, so it fits wherever that type is expected.
 */
sealed class BillingEvent : AccountStatus {
    data class PurchaseCompleted(
        val areaId: SiteAssetAreaId,
        val saleAmountMicros: Long,
        val saleCurrencyCode: String
    ) : BillingEvent()
}
