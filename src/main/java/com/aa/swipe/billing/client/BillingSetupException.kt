/*
 * Message-less exception with no extra data, restricted to this module.
 */
package com.aa.swipe.billing.client

internal class BillingSetupException : Exception()
