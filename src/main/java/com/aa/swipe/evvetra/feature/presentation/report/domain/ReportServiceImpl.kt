/*
 * Fetches report reasons once, keeps them in memory with a selected flag each, and submits post or
 * comment reports. cachedReportReasons is the shared state: loadReportReasons fills or reuses it,
 * selectReason and selectFirstReason rewrite its flags, and resetSelection and both report calls
 * turn every flag off while keeping the list.
 */
package com.aa.swipe.evvetra.feature.presentation.report.domain

import com.aa.swipe.evvetra.feature.domain.AppNameProvider
import com.e2p.network._openapigen.evvetra._api.RacReportReason
import com.e2p.network._openapigen.evvetra._api.V2ApiRacPostPostIdApi
import com.e2p.network._openapigen.evvetra._api.V2ApiRacPostPostIdCommentCommentIdApi
import com.e2p.network._openapigen.evvetra._api.V2ApiRacReasonsApi
import app.report.model.ReportSelection
import app.result.ApiResult
import app.result.ApiResult.NetworkError
import app.result.ApiResult.Success

// Define the ReportService
class ReportServiceImpl constructor(
    private val getReportReasonsApi: V2ApiRacReasonsApi,
    private val reportPostApi: V2ApiRacPostPostIdApi,
    private val reportCommentApi: V2ApiRacPostPostIdCommentCommentIdApi,
    private val appNameRepository: AppNameProvider
) : ReportService {
    /**
     * An empty list means not yet loaded, so an empty server list is fetched again on the next
     * load.
     */
    private var cachedReportReasons: List<ReportSelection> = ArrayList()

    override suspend fun loadReportReasons(
        postId: Long,
        commentId: Long?,
        userName: String
    ): ApiResult<ReportResult> {
        // Cached path makes no network call, marks the first entry selected, leaves the other
        // flags as they are, and always reports code 200.
        if (cachedReportReasons.isNotEmpty()) {
            selectFirstReason(cachedReportReasons)
            return Success(ReportResult(appNameRepository.appName, cachedReportReasons), 200)
        }

        val response = getReportReasonsApi.getV2ApiRacReasons()
        val reasons = response.body()
        // A failed status or null body gives NetworkError with the HTTP code and leaves the cache
        // empty.
        return if (response.isSuccessful() && reasons != null) {
            val items = toReasonModels(reasons)
            // selectFirstReason stores the list in the cache, so the result reads the cache;
            // fetched [A, B, C] returns as [A selected, B, C].
            selectFirstReason(items)
            Success(ReportResult(appNameRepository.appName, cachedReportReasons), response.code())
        } else {
            NetworkError(response.code())
        }
    }

    fun toReasonModels(reasons: List<RacReportReason>): List<ReportSelection> {
        return reasons.map {
            ReportSelection(it.id, it.name ?: "", false)
        }
    }

    override suspend fun resetSelection() {
        clearSelection()
    }

    /**
     * Every reason whose id matches is selected and the rest are cleared; an unknown id leaves
     * none selected.
     */
    override suspend fun selectReason(reasonId: Int): ApiResult<ReportResult> {
        cachedReportReasons =
            cachedReportReasons.map {
                if (it.reasonId == reasonId) {
                    it.copy(selected = true)
                } else {
                    it.copy(selected = false)
                }
            }
        return Success(ReportResult(appNameRepository.appName, cachedReportReasons), 200)
    }

    override suspend fun reportComment(
        postId: Long,
        commentId: Long,
        reasonId: Int
    ): ApiResult<Boolean> {
        // The selection is cleared whatever the response, and the HTTP outcome travels as the
        // Boolean inside Success.
        val response = reportCommentApi.postV2ApiRacPostPostIdCommentCommentId(postId, commentId, reasonId)
        clearSelection()
        return Success(response.isSuccessful(), response.code())
    }

    override suspend fun reportPost(
        postId: Long,
        reasonId: Int
    ): ApiResult<Boolean> {
        val response = reportPostApi.postV2ApiRacPostPostId(postId, reasonId)
        clearSelection()
        return Success(response.isSuccessful(), response.code())
    }

    /**
     * An empty list stays empty; only index 0 is forced to selected.
     */
    fun selectFirstReason(items: List<ReportSelection>) {
        cachedReportReasons =
            items.mapIndexed { index, item ->
                if (index == 0) {
                    item.copy(selected = true)
                } else {
                    item
                }
            }
    }

    fun clearSelection() {
        cachedReportReasons = cachedReportReasons.map {
            it.copy(selected = false)
        }
    }
}
