package com.aa.swipe.connections

import android.view.View
import com.aa.swipe.model.Match
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.profile.model.Gender

/**
 * Taps on the rows of the connections list, handled by the connections screen.
 */
interface ConnectionsInteractor {
    /** Long press on a row: opens the connection's options. */
    fun onConnectionClicked(connection: Connection): Boolean

    fun onNotesClicked()

    fun onConversationClicked(
        view: View,
        userId: String,
        username: String,
        thumbUrl: String?,
        thumbType: Int,
        mutualIntent: Int,
        match: Match,
        gender: Gender,
    )

    fun onSwlyClicked()
}
