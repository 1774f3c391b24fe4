/*
 * Base for levels real-time messages, whose application name defaults to levels.
 */
package io.wondrous.sns.data.messages

interface TmgLevelsRealtimeMessage : TmgGenericRealTimeMessage {
    override val application: String
        get() = "levels"
}
