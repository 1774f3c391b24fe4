/*
 * Tracks one billing purchase or restore transaction as two item sets, product orders and token
 * consumptions, each kept by its own BillingTransactionComponent. Callers mark items pending with
 * startOrder or startConsumption and later record a success or failure for each; a component
 * finishes when its pending set empties. transactionState, transactionResult and billingResult are
 * worked out from the two components on every read, unless cancelTransaction, completeTransaction
 * or failTransaction has set overrides, which then take precedence. Instances come only from the
 * companion factories, because the constructor is private.
 */
package com.aa.swipe.billing

internal class BillingTransactionModel private constructor() {
    var purchaseRequest: PurchaseRequest? = null
        private set

    enum class BillingTransactionType {
        PURCHASE, RESTORE
    }

    enum class BillingTransactionState {
        NOTSTARTED, STARTED, FINISHED
    }

    enum class BillingTransactionResult {
        UNKNOWN, SUCCESS, ERROR, CANCELED
    }

    /**
     * Once set by cancel, complete or fail, these overrides are never cleared, so items recorded
     * afterwards no longer change the reported state or result.
     */
    private var transactionStateOverride: BillingTransactionState? = null
    private var transactionResultOverride: BillingTransactionResult? = null

    private var transactionType: BillingTransactionType? = null
    private val orderComponent: BillingTransactionComponent = BillingTransactionComponent()
    private val consumptionComponent: BillingTransactionComponent = BillingTransactionComponent()

    /**
     * Derived on each read; the final STARTED covers any mix, such as orders finished with
     * successes while consumption has not started, or either component still holding pending
     * items.
     */
    val transactionState: BillingTransactionState
        get() {

            // if a force is set, that's all that matters
            transactionStateOverride?.also { forcedState ->
                return forcedState
            }

            // a transaction with no work has not started
            if (orderComponent.state == BillingTransactionState.NOTSTARTED && consumptionComponent.state == BillingTransactionState.NOTSTARTED) {
                return BillingTransactionState.NOTSTARTED
            }

            // ignore consumption if orders failed
            if (orderComponent.state == BillingTransactionState.FINISHED && orderComponent.successes.size == 0 && consumptionComponent.state == BillingTransactionState.NOTSTARTED) {
                // For example, a single order recorded as failed leaves nothing to consume, so the
                // transaction ends here without waiting for consumption.
                return BillingTransactionState.FINISHED
            }

            // both are done
            if (orderComponent.state == BillingTransactionState.FINISHED && consumptionComponent.state == BillingTransactionState.FINISHED) {
                return BillingTransactionState.FINISHED
            }

            // otherwise maybe we've started processing, but something's not finished, so indicate that we are still in the processing mode.
            return BillingTransactionState.STARTED
        }

    fun isFinished(): Boolean {
        return transactionState == BillingTransactionState.FINISHED
    }

    val transactionResult: BillingTransactionResult
        get() = transactionResultOverride ?: when {
            transactionState != BillingTransactionState.FINISHED -> BillingTransactionResult.UNKNOWN
            // Without an override, any failure in either component makes a finished transaction
            // ERROR, even if other items succeeded.
            getFailures().isNotEmpty() -> BillingTransactionResult.ERROR
            else -> BillingTransactionResult.SUCCESS
        }

    /**
     * A successful finish with no order successes, such as one ended by completeTransaction before
     * any order succeeded, reports NO_PURCHASES; a CANCELED or ERROR result reports FAILED;
     * anything unfinished reports UNKNOWN.
     */
    val billingResult: SwipeBillingResult
        get() {
            if (transactionState == BillingTransactionState.FINISHED) {
                return if (transactionResult == BillingTransactionResult.SUCCESS) {
                    if (orderSuccesses.size == 0) {
                        SwipeBillingResult.NO_PURCHASES
                    } else {
                        SwipeBillingResult.SUCCESS
                    }
                } else {
                    SwipeBillingResult.FAILED
                }
            }
            return SwipeBillingResult.UNKNOWN
        }

    fun cancelTransaction() {
        transactionStateOverride = BillingTransactionState.FINISHED
        transactionResultOverride = BillingTransactionResult.CANCELED
    }
    fun completeTransaction() {
        transactionStateOverride = BillingTransactionState.FINISHED
        transactionResultOverride = BillingTransactionResult.SUCCESS
    }

    fun failTransaction() {
        transactionStateOverride = BillingTransactionState.FINISHED
        transactionResultOverride = BillingTransactionResult.ERROR
    }


    fun isPurchase(): Boolean {
        return transactionType == BillingTransactionType.PURCHASE
    }
    /**
     * Consumptions are keyed by purchase token and orders by product id, each in its own
     * component.
     */
    fun startConsumption(purchaseToken: String) {
        consumptionComponent.markPending(purchaseToken)
    }
    fun recordConsumptionSuccess(purchaseToken: String) {
        consumptionComponent.recordSuccess(purchaseToken)
    }
    fun recordConsumptionFailure(purchaseToken: String, errorMessage: String) {
        consumptionComponent.recordFailure(purchaseToken, errorMessage)
    }
    fun isConsumptionPending(purchaseToken: String): Boolean {
        return consumptionComponent.isPending(purchaseToken)
    }


    fun startOrder(productId: String) {
        orderComponent.markPending(productId)
    }
    fun recordOrderSuccess(productId: String) {
        orderComponent.recordSuccess(productId)
    }
    fun recordOrderFailure(productId: String, errorMessage: String) {
        orderComponent.recordFailure(productId, errorMessage)
    }
    fun isOrderPending(productId: String): Boolean {
        return orderComponent.isPending(productId)
    }

    val orderSuccesses: Set<String>
        get() = orderComponent.successes

    /**
     * Order failures come first, then consumption failures, each group in the order it was
     * recorded.
     */
    fun getFailures(): List<Failure> {
        val failures = ArrayList<Failure>()
        failures.addAll(orderComponent.failures)
        failures.addAll(consumptionComponent.failures)
        return failures
    }

    /**
     * The constructor parameters are not declared as val, so a Failure exposes neither its item
     * nor its message.
     */
    internal class Failure(
        item: String,
        errorMessage: String
    )

    internal class BillingTransactionComponent {
        val failures = mutableListOf<Failure>()
        val successes = HashSet<String>()


        var state: BillingTransactionState = BillingTransactionState.NOTSTARTED
            private set
        private var result: BillingTransactionResult = BillingTransactionResult.UNKNOWN
        private val processQueue = HashSet<String>()


        fun isPending(item: String): Boolean {
            return processQueue.contains(item)
        }

        /**
         * Marking an item after the component has finished reopens it: FINISHED goes to NOTSTARTED
         * and then straight on to STARTED. Marking an item that is already pending leaves the set
         * unchanged, so one success clears it.
         */
        fun markPending(item: String) {
            if (state == BillingTransactionState.FINISHED) {
                state = BillingTransactionState.NOTSTARTED
            }

            if (state == BillingTransactionState.NOTSTARTED) {
                state = BillingTransactionState.STARTED
            }

            processQueue.add(item)
        }

        /**
         * An item that was never marked pending is still added to successes and can finish the
         * component; for example, marking A and B and then recording A leaves STARTED, and
         * recording B then gives FINISHED.
         */
        fun recordSuccess(item: String) {
            if (state == BillingTransactionState.FINISHED) {
                state = BillingTransactionState.STARTED
            }

            successes.add(item)
            processQueue.remove(item)
            if (processQueue.size == 0) {
                if (result == BillingTransactionResult.UNKNOWN) {
                    result = BillingTransactionResult.SUCCESS
                }
                state = BillingTransactionState.FINISHED
            }
        }

        /**
         * One failure sets result to ERROR, and a later success cannot reset it, because
         * recordSuccess only overwrites UNKNOWN.
         */
        fun recordFailure(item: String, errorMessage: String) {
            if (state == BillingTransactionState.FINISHED) {
                state = BillingTransactionState.STARTED
            }
            processQueue.remove(item)
            failures.add(Failure(item, errorMessage))
            result = BillingTransactionResult.ERROR
            if (processQueue.size == 0) {
                state = BillingTransactionState.FINISHED
            }
        }
    }

    companion object {
        /**
         * Only this factory attaches a PurchaseRequest; createPurchase and createRestore leave
         * purchaseRequest null.
         */
        fun createForRequest(purchaseRequest: PurchaseRequest): BillingTransactionModel {
            val requestHolder = BillingTransactionModel()
            requestHolder.transactionType = BillingTransactionType.PURCHASE
            requestHolder.purchaseRequest = purchaseRequest
            return requestHolder
        }

        fun createPurchase(): BillingTransactionModel {
            val requestHolder = BillingTransactionModel()
            requestHolder.transactionType = BillingTransactionType.PURCHASE
            return requestHolder
        }
        fun createRestore(): BillingTransactionModel {
            val requestHolder = BillingTransactionModel()
            requestHolder.transactionType = BillingTransactionType.RESTORE
            return requestHolder
        }
    }
}
