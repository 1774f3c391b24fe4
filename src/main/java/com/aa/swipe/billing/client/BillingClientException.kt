/*
 * Exception carrying a caller-supplied message, visible only within this module.
 */
package com.aa.swipe.billing.client

internal class BillingClientException(message: String) : Exception(message)
