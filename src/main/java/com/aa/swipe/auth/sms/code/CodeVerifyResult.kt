/*
 * Marker interface grouping the possible outcomes of code verification.
 */
package com.aa.swipe.auth.sms.code

interface CodeVerifyResult
