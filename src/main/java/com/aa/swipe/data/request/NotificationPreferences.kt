/*
 * Serializable set of four optional notification toggles, each null until set.
 */
package com.aa.swipe.data.request

import kotlinx.serialization.Serializable

@Serializable
class NotificationPreferences(
    var newMatches:Boolean?=null,
    var messagesReceived:Boolean?=null,
    var galteRex:Boolean?=null,
    var boost:Boolean?=null,
)
