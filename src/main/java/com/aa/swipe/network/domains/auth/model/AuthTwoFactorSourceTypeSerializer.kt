/*
 * Gives the shared enumeration serializer a name and fromValue, which maps integers to
 * AuthTwoFactorSourceType constants.
 */
package com.aa.swipe.network.domains.auth.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object AuthTwoFactorSourceTypeSerializer: ApiEnumerationSerializer<AuthTwoFactorSourceType>("AuthTwoFactorSourceType", AuthTwoFactorSourceType.Companion::fromValue)
