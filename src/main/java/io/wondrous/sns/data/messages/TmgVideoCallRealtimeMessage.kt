/*
 * Gives every video call realtime message the application name "videocall" and tells clients
 * lacking the feature to ignore it.
 */
package io.wondrous.sns.data.messages

import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

interface TmgVideoCallRealtimeMessage : TmgGenericRealTimeMessage {
    override val application: String get() = "videocall"
    override val incompatibleAction: UnsupportedFeatureAction get() = UnsupportedFeatureAction.IGNORE
}
