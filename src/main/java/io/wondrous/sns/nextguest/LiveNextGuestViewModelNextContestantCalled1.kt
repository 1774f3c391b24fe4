package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantInfo

/**
 * Turns each contestant info into Unit, leaving only a bare signal.
 */
internal object LiveNextGuestViewModelNextContestantCalled1 : Function<SnsNextDateContestantInfo, Unit> {
    // Only the event matters; the contestant info is discarded.
    override fun apply(it: SnsNextDateContestantInfo) {
    }
}
