/*
 * Binds AuthAccountStatus to the shared ApiEnumerationSerializer, passing its serial name and
 * fromValue as the lookup for decoded values.
 */
package com.aa.swipe.network.domains.auth.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

internal object AuthAccountStatusSerializer :
    ApiEnumerationSerializer<AuthAccountStatus>("AuthAccountStatus", AuthAccountStatus::fromValue)
