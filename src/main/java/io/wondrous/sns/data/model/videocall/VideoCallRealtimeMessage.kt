/*
 * Base for every video call realtime message; it fixes the application to "videocall" and sets the
 * unsupported-feature action to IGNORE.
 */
package io.wondrous.sns.data.model.videocall

import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

interface VideoCallRealtimeMessage : RealtimeMessage {

    override val application: String get() = "videocall"

    override val incompatibleAction: UnsupportedFeatureAction
            get() = UnsupportedFeatureAction.IGNORE
}
