/*
 * Enumerates the outcomes reported for a billing transaction.
 */
package com.aa.swipe.billing

enum class SwipeBillingResult {
    SUCCESS,
    FAILED,
    PROCESSING,
    USER_CANCELED,
    NO_PURCHASES,
    UNKNOWN
}
