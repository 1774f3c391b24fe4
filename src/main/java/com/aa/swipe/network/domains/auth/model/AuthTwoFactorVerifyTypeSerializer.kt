/*
 * Hands ApiEnumerationSerializer a serial name and fromValue for turning integer codes into
 * AuthTwoFactorVerifyType entries.
 */
package com.aa.swipe.network.domains.auth.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object AuthTwoFactorVerifyTypeSerializer : ApiEnumerationSerializer<AuthTwoFactorVerifyType>(
    "AuthTwoFactorVerifyType",
    AuthTwoFactorVerifyType.Companion::fromValue,
)
