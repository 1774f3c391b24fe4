/*
 * Builds an error string by prefixing the payment result code's enum name, lowercased.
 */
package app.billing3

import billing.PaymentResultCode

object ErrorCodeFormatter {
    fun formatResultCode(resultCode: PaymentResultCode): String =
        "gpb_error_${resultCode.name.lowercase()}"
}
