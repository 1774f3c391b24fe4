/*
 * Identifies a next-guest game together with the repeat policy it uses.
 */
package io.wondrous.sns.data.model.nextguest

data class NextGuestGameData(
    val gameId: String,
    val allowRepeats: NextGuestAllowRepeats
)
