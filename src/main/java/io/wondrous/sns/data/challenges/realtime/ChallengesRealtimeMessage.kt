/*
 * Supplies the shared "challenges" application tag for challenge realtime messages. The network
 * override only defers to the RealtimeMessage default.
 */
package io.wondrous.sns.data.challenges.realtime

import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

interface ChallengesRealtimeMessage : RealtimeMessage {

    override val application: String get() = "challenges"

    override fun getIncompatibleActionByNetwork(network: String): UnsupportedFeatureAction =
        super.getIncompatibleActionByNetwork(network)
}
