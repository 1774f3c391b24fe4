/*
 * Delegates every call to the given api except createShow and editShow, whose errors are replaced
 * through errorConverter's resume functions. Other calls, such as deleteShow or subscribeToShow,
 * pass their errors through unchanged.
 */
package io.wondrous.sns.api.tmg.scheduledshows

import io.wondrous.sns.api.tmg.exception.giftorders.TmgErrorConverter
import io.wondrous.sns.api.tmg.scheduledshows.model.TmgCreateShowRequest
import io.reactivex.Completable
import io.reactivex.Single

class TmgScheduledShowsWrapperApi(
    private val api: TmgScheduledShowsApi,
    private val errorConverter: TmgErrorConverter
) : TmgScheduledShowsApi by api {

    override fun createShow(createShowRequest: TmgCreateShowRequest, uuid: String): Single<Unit> =
        api.createShow(createShowRequest, uuid).onErrorResumeNext(errorConverter.resumeSingle())

    override fun editShow(editShowRequest: TmgCreateShowRequest, uuid: String):
            Completable = api.editShow(editShowRequest, uuid).onErrorResumeNext(errorConverter.resumeCompletable())
}
