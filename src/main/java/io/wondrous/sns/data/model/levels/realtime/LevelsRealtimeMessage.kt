/*
 * Gives every levels message the application name "levels" through a getter.
 */
package io.wondrous.sns.data.model.levels.realtime

import io.wondrous.sns.data.realtime.RealtimeMessage

interface LevelsRealtimeMessage: RealtimeMessage {
    override val application: String
        get() = "levels"
}
