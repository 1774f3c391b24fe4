/*
 * Packs the active guest uid and the selected guest broadcast into a Pair, uid first, for
 * BiFunction-based combining operators such as zip.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import kotlin.Pair

internal object ReplaceGuestActionPairer : BiFunction<Int, SnsVideoGuestBroadcast, Pair<Int, SnsVideoGuestBroadcast>> {

    override fun apply(activeGuestUid: Int, selectedGuest: SnsVideoGuestBroadcast): Pair<Int, SnsVideoGuestBroadcast> {
        return Pair(activeGuestUid, selectedGuest)
    }

}
