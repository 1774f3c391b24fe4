/*
 * Gives each next-date realtime payload a default application name and marks it as ignorable where
 * the feature is unsupported.
 */
package io.wondrous.sns.data.model.nextdate.realtime

import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

interface NextDateRealtimeMessage : RealtimeMessage {
    override val application: String
        get() = "nextDate"
    override val incompatibleAction: UnsupportedFeatureAction
        get() = UnsupportedFeatureAction.IGNORE

    /**
     * Empty, so extensions can be called on the interface name.
     */
    companion object
}
