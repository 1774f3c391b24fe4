/*
 * Message-less exception, visible only inside this module.
 */
package com.aa.swipe.billing.client

internal class BillingServiceException : Exception()
