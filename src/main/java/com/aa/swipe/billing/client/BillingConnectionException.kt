package com.aa.swipe.billing.client

/**
 * Billing setup finished with a code other than OK or BILLING_UNAVAILABLE; like the service and
 * setup exceptions it has no message. No file held it; written from its caller (BillingClientImpl).
 */
internal class BillingConnectionException : Exception()
