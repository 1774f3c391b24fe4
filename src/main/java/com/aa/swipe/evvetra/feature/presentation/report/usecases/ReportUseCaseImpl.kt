/*
 * Keeps the report sheet's state in one StateFlow and changes it in response to caller actions,
 * calling the report service and sending tracking events along the way. startReport loads the
 * reasons and shows the sheet, selectReason replaces the reason list with the service's answer,
 * and submitReport sends the first selected reason. That reason goes out as a comment report when
 * a comment id is stored, and as a post report otherwise. loadReasons and submitReport share
 * reportMutex, so a reset waits for a running submission, and loadReasons also skips the reset
 * while reportInProgress is set. clearReasons wipes every report field, including the toast and
 * in-progress flags.
 */
package com.aa.swipe.evvetra.feature.presentation.report.usecases

import app.report.model.ReportViewState
import app.report.model.ReportSelection
import app.result.ApiResult
import app.evvetra.report.ReportResources
import tracking.TrackingRepository
import com.aa.swipe.evvetra.feature.presentation.report.domain.ReportService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * resources only seeds the initial state and is not kept as a field.
 */
internal class ReportUseCaseImpl(
    resources: ReportResources,
    private val repo: ReportService,
    private val trackingRepo: TrackingRepository,
) : ReportUseCase {

    // Mutex to guard loading report reasons
    private val loadSheetMutex = Mutex()

    // Mutex to guard reporting post or comments
    private val reportMutex = Mutex()

    /**
     * Every method writes through update, which applies each change to the latest value, so
     * concurrent writers do not lose each other's changes.
     */
    private val _internalState: MutableStateFlow<ReportViewState> = MutableStateFlow(
        ReportViewState(resources)
    )


    /**
     * Returns the mutable flow typed as read-only, so callers observe every later update.
     */
    override suspend fun getState(): StateFlow<ReportViewState> = _internalState

    override suspend fun selectReason(reasonId: Int) {
        val result = repo.selectReason(reasonId)
        // A failed result leaves the current selections unchanged.
        if (result is ApiResult.Success) {
            _internalState.update { state ->
                state.copy(reportSelections = result.body.reasonModels)
            }
        }
    }

    override suspend fun loadReasons() {
        reportMutex.withLock {
            if (_internalState.value.reportInProgress) {
                return // A report is currently in progress for this post/comment,
                // so the reasons are not reset
            }

            // Unlike clearReasons, this leaves toastVisible and reportInProgress
            // untouched.
            repo.resetSelection()
            _internalState.update { state ->
                state.copy(
                    reportSelections = emptyList(),
                    postId = null,
                    commentId = null,
                    userName = null,
                    appName = null,
                    sheetVisible = false
                )
            }
        }
    }

    override suspend fun startReport(postId: Long, commentId: Long?, userName: String) {
        // Tracked before the lock, so the tap is counted even if the load waits or fails.
        trackingRepo.track(
            if (commentId == null) "evvetra.homefeed.reportpost.tapped" else "evvetra.homefeed.reportcomment.tapped", emptyMap()
        )
        // This lock is separate from reportMutex, so a load does not wait for a submission.
        loadSheetMutex.withLock {
            val result = repo.loadReportReasons(
                postId = postId,
                commentId = commentId,
                userName = userName
            )

            // On failure the sheet stays hidden and the previous state is kept.
            if (result is ApiResult.Success) {
                _internalState.update { state ->
                    state.copy(
                        sheetVisible = true,
                        reportSelections = result.body.reasonModels,
                        appName = result.body.appName,
                        postId = postId,
                        commentId = commentId,
                        userName = userName,
                    )
                }
            }
        }
    }

    /**
     * Unlike loadReasons, this takes no lock and does not call repo.resetSelection.
     */
    override suspend fun clearReasons() {
        _internalState.update { state ->
            state.copy(
                toastVisible = false,
                sheetVisible = false,
                reportInProgress = false,
                reportSelections = emptyList(),
                appName = null,
                postId = null,
                commentId = null,
                userName = null
            )
        }
    }

    override suspend fun submitReport() {
        reportMutex.withLock {
            val postId = _internalState.value.postId
            val commentId = _internalState.value.commentId
            // If several entries are flagged, only the first is sent.
            val selectedReason = _internalState.value.reportSelections.firstOrNull { it.selected }
            // Without a stored post id or a selected reason, nothing is tracked or sent.
            if (postId != null && selectedReason != null) {
                // Lets observers see that a report is running while the service call is pending.
                _internalState.update { state ->
                    state.copy(reportInProgress = true)
                }
                // A non-null commentId picks the comment path, which still sends the post id.
                val result = if (commentId != null) {
                    logReasonSelected(
                        "evvetra.homefeed.reportcomment.submitted.reasonId:%s",
                        selectedReason
                    )
                    repo.reportComment(
                        postId = postId,
                        commentId = commentId,
                        reasonId = selectedReason.reasonId
                    )
                } else {
                    logReasonSelected(
                        "evvetra.homefeed.reportpost.submitted.reasonId:%s",
                        selectedReason
                    )
                    repo.reportPost(
                        postId = postId,
                        reasonId = selectedReason.reasonId
                    )
                }

                // The service wraps a rejected report as Success(false). Without a toast no
                // ReportToasted follows, so a rejected report clears the sheet flag here.
                val reported = result is ApiResult.Success && result.body
                // For example, Success(true) with the sheet shown gives toastVisible true and
                // sheetVisible true, while Success(false) or an error sets both to false.
                _internalState.update { state ->
                    state.copy(reportInProgress = false, toastVisible = reported, sheetVisible = state.sheetVisible && reported)
                }
            }
        }
    }

    /**
     * Sends the reason id as a string under ReasonId; eventName is passed through as is, so its %s
     * is never filled in.
     */
    fun logReasonSelected(eventName: String, selection: ReportSelection) {
        trackingRepo.track(
            eventName,
            mapOf(
                "ReasonId" to selection.reasonId.toString()
            )
        )
    }
}
