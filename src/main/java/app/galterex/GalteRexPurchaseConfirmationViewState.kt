/*
 * Immutable screen state: a purchase count and which header to show.
 */
package app.galterex

public data class GalteRexPurchaseConfirmationViewState(
    val purchaseCount: Int = 0,
    val headerType: GalteRexHeaderType = GalteRexHeaderType.DefaultHeader,
)
