/*
 * Holds broadcast, user and stream client ids, plus a function producing chat participant ids from
 * a string.
 */
package io.wondrous.sns.nextdate

data class ReportInfo(
    val broadcastId: String,
    val networkUserId: String,
    val streamClientId: String,
    val chatParticipantIdProvider: (String) -> String
)
