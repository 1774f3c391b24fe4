/*
 * Extracts the wasParticipant flag from a client status, dropping every other field of the status.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.nextguest.NextGuestClientStatus

object WasParticipantMapper : Function<NextGuestClientStatus, Boolean> {
    override fun apply(it: NextGuestClientStatus) = it.wasParticipant
}
