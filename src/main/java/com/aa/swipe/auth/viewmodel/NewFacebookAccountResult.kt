package com.aa.swipe.auth.viewmodel

import com.aa.swipe.auth.model.AccessToken

/**
 * User's backend account does not have a connected facebook account
 */
data class NewFacebookAccountResult(val token: AccessToken?) : AuthenticatorResult
