/*
 * Passes OnlineStatus.from to ApiEnumerationSerializer, so unknown codes become OFFLINE.
 */
package com.aa.swipe.network.domains.profile.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object OnlineStatusSerializer : ApiEnumerationSerializer<OnlineStatus>("OnlineStatus", OnlineStatus.Companion::from)
