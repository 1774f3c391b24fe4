/*
 * Common shape of a realtime message; by default the per-network incompatible action ignores the
 * network.
 */
package io.wondrous.sns.data.realtime

interface RealtimeMessage {

    val type: MessageType

    val application: String

    val incompatibleAction: UnsupportedFeatureAction

    fun getIncompatibleActionByNetwork(network: String) = this.incompatibleAction
}
