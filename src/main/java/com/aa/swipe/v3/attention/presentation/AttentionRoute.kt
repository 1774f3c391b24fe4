/*
 * Serializable navigation tag for the attention screen; its constant is the extra key under which
 * AttentionActivity returns its response.
 */
package com.aa.swipe.v3.attention.presentation

import com.aa.swipe.v3.navigation.NavigationTag
import kotlinx.serialization.Serializable

@Serializable
data object AttentionRoute : NavigationTag {
    const val NAV_ARG_RESPONSE = "com.aa.swipe.v3.attention.presentation#AttentionResponse"
}
