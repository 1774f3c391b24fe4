package com.aa.swipe.main

/**
 * Enum for payment preferences
 *
 * [CREDIT_CARD]
 * [GOOGLE_IAB]
 */
enum class PaymentPreference(val value: String) {

    /**
     * credit card payment flow
     */
    CREDIT_CARD("creditCard"),
    /**
     * Google IAB payment flow
     */
    GOOGLE_IAB("IAB");

    /**
     * Matching ignores case, so "iab" gives GOOGLE_IAB; null or unknown strings give null.
     */
    companion object {
        /**
         * Convert value string into payment preferences
         */
        fun fromValue(value: String?) = values().find { it.value.equals(value, ignoreCase = true) }
    }
}
