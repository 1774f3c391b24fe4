/*
 * Pairs the matched users with an expiry date; the empty companion lets extension functions attach
 * to the type.
 */
package io.wondrous.sns.data.model.toppicks

import java.util.Date

data class TopPicksMatches(
        val matches: List<TopPickedUser>,
        val expirationDate: Date
)
{
    companion object
}
