/*
 * Serializes ProfileVisibility through the shared ApiEnumerationSerializer, which rebuilds each
 * value with ProfileVisibility.fromValue when decoding.
 */
package com.aa.swipe.network.domains.profile.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

internal object ProfileVisibilitySerializer :
    ApiEnumerationSerializer<ProfileVisibility>(
        serialName = "ProfileVisibility",
        fromValue = ProfileVisibility.Companion::fromValue,
    )
