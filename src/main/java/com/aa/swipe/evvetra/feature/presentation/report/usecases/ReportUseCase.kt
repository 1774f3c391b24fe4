/*
 * Declares the report flow a caller drives: open a sheet for a post or comment, pick a reason,
 * submit it, then reset or clear.
 */
package com.aa.swipe.evvetra.feature.presentation.report.usecases

import app.report.model.ReportViewState
import kotlinx.coroutines.flow.StateFlow

interface ReportUseCase {
    suspend fun getState(): StateFlow<ReportViewState>
    suspend fun selectReason(reasonId: Int)
    suspend fun loadReasons()
    suspend fun startReport(postId: Long, commentId: Long?, userName: String)
    suspend fun clearReasons()
    suspend fun submitReport()
}
