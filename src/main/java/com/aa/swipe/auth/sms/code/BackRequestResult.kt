/*
 * Result type signalling a back request during code verification.
 */
package com.aa.swipe.auth.sms.code

class BackRequestResult : CodeVerifyResult
