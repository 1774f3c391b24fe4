/*
 * Defines numbered billing error codes, each with a message template; format prefixes the numeric
 * code and fills the template's %s placeholders in order.
 */
package com.aa.swipe.billing

private typealias ErrorText = String
private typealias ErrorString = String

enum class BillingErrorCode(
    private val code: Int,
    private val message: ErrorString
) {
    /**
     * Codes run consecutively from 9001 to 9011; ProvisioningErrors has three placeholders, filled
     * in the order given.
     */
    InvalidState(9001, "BillingManager entered an invalid operation state while fetching Google Play products"),
    ProductNotFound(9002, "A matching SKProduct was not found for the specified product identifier:"),
    ProductRequestFailed(9003, "There was an error attempting to fetch Google Play products: Underlying error: %s."),
    AnotherPurchaseInProgress(9004, "User attempted a purchase while another purchase operation was in progress."),
    MissingTransactionMetadata(9005, "There was an error attempting to retrieve receipt for order conversion."),
    OrderConversionFailed(9006, "There was an error when creating an order for product ID: %s."),
    PurchaseFailed(9007, "Purchase failed. Underlying error: %s"),
    PurchaseCancelled(9008, "User cancelled purchase."),
    NoRestorablePurchases(9009, "There were no restorable transactions delivered to the payment queue."),
    RestoreFailed(9010, "There was an error when attempting to restore purchases. Underlying error: %s."),
    ProvisioningErrors(9011, "Operation: %s - Transaction processing completed with provisioning failures. %s of %s provisioning attempts failed.");

    /**
     * Formats this error with the supplied parameters.
     * @param params the parameters to embed in this message's format string.
     * @return the formatted error message
     */
    fun format(vararg params: String): String {
        // Worked example: PurchaseFailed.format("timeout") starts from "9007 - Purchase failed.
        // Underlying error: %s" and yields "9007 - Purchase failed. Underlying error: timeout".
        var result = listOf(code.toString(), message).joinToString(" - ")
        // Each parameter replaces the first %s still left in the text; parameters beyond the
        // number of placeholders are ignored, and placeholders without a parameter stay as a
        // literal %s.
        params.forEach { param ->
            result.indexOf("%s").takeIf { it >= 0 }?.also {
                result = result.replaceRange(it, it + 2, param)
            }
        }
        return result
    }
}
