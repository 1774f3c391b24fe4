/*
 * Error-resume function for subscription gift streams: each throwable goes to the repository's
 * handleError, whose returned source is subscribed in place of the failed one.
 */
package io.wondrous.sns.data.economy

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.wondrous.sns.data.model.VideoGiftProduct

internal class SubscriptionGiftsErrorHandler(
    private val repository: TmgGiftsRepository
) : Function<Throwable, SingleSource<out List<VideoGiftProduct>>> {
    override fun apply(it: Throwable): SingleSource<out List<VideoGiftProduct>> {
        return TmgGiftsRepository.handleError(repository, it)
    }
}
