/*
 * Pairs a started game's id with its optional date-night event status.
 */
package io.wondrous.sns.data.model.nextdate

data class SnsNextDateStartGame(
        val gameId: String,
        val dateNightEventStatus: SnsDateNightEventStatus?
)
