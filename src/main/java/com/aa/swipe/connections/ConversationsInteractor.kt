/*
 * Callbacks that the row bindings call: a click on the ad row, selecting a connection along with
 * its display details, and a connection's options action, which returns a Boolean.
 */
package com.aa.swipe.connections

import android.view.View
import com.aa.swipe.model.Match
import com.aa.swipe.onboarding.gender.model.Gender

interface ConversationsInteractor {
    fun onSwlyAdClicked()
    fun onConnectionSelected(view: View, userId: String,
                             thumbUrl: String, match: Match, hasMessages: Boolean, gender: Gender)

    fun onConnectionOptionsClicked(userId: String, username: String): Boolean
}
