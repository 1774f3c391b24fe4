/*
 * Contract for loading report reasons, changing which one is selected, and submitting a post or
 * comment report; every call suspends and most wrap their result in ApiResult.
 */
package com.aa.swipe.evvetra.feature.presentation.report.domain

import app.result.ApiResult

//Define the Report service Interface
interface ReportService {
    suspend fun loadReportReasons(
        postId: Long,
        commentId: Long?,
        userName: String
    ): ApiResult<ReportResult>

    suspend fun selectReason(reasonId: Int): ApiResult<ReportResult>

    suspend fun resetSelection()

    suspend fun reportComment(postId: Long, commentId: Long, reasonId: Int): ApiResult<Boolean>

    suspend fun reportPost(postId: Long, reasonId: Int): ApiResult<Boolean>
}
