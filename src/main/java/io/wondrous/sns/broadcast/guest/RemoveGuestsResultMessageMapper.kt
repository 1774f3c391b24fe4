/*
 * Replaces each Boolean result with the message captured at construction, which may be null.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function

internal class RemoveGuestsResultMessageMapper(private val message: String?) : Function<Boolean, String?> {

    override fun apply(it: Boolean): String? {
        return message
    }

}
