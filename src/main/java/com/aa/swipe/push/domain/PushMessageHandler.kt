/*
 * Holds the push history repository and session store for handling an incoming Firebase message
 * with its foreground flag and optional push id.
 */
package com.aa.swipe.push.domain

import com.elvodex.network.id.SessionStore
import com.google.firebase.messaging.RemoteMessage
import app.push2.PushItemRepository

class PushMessageHandler(
    private val pushHistoryRepo: PushItemRepository,
    private val userIdProvider: SessionStore
) {
    suspend fun handleRemoteMessage(remoteMessage: RemoteMessage, isAppInForeground: Boolean, pushId: Int?) {
    }
}
