/*
 * Declares three callbacks; only the connection-options one receives a user id and username.
 */
package com.aa.swipe.conversation

interface ConversationInteractor {
    fun sendMessage()

    fun onUserClicked()

    fun onConnectionOptionsClicked(
        userId: String,
        username: String,
    )
}
