package purchase.flow

import app.gate.AccountStatus

/**
 * State changes emitted within the purchase flow.
 */
public sealed class PurchaseFlowState : AccountStatus {
    /**
     * Purchase completed event
     */
    public data class PurchaseCompleted(
        val saleAmountMicros: Long?,
        val saleCurrencyCode: String?,
    ) : PurchaseFlowState()
    
    /**
     * User clicked "Learn More"
     */
    public data object LearnMoreClicked : PurchaseFlowState()
}
