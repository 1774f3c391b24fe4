/*
 * Builds the argument bundles that the report-stream fragments read, keyed by the constants that
 * Module uses to read the values back.
 */
package io.wondrous.sns.broadcast.reportStream

import android.os.Bundle

import androidx.core.os.bundleOf

import io.wondrous.sns.data.model.broadcast.report.ReportStreamReason

import kotlin.jvm.JvmStatic

class ReportStreamContract {

    companion object {

        internal const val ARG_BROADCAST_ID = "ReportStreamContract:broadcastId"
        internal const val ARG_USER_ID = "ReportStreamContract:userParseId"
        internal const val ARG_REPORT_REASON = "ReportStreamContract:reportReason"
        internal const val ARG_BROADCAST_SOURCE = "ReportStreamContract:broadcastSource"

        @JvmStatic fun createArguments(
            broadcastId: String,
            userParseId: String,
            reportReason: ReportStreamReason,
            source: String?
        ) = bundleOf(
            ARG_BROADCAST_ID to broadcastId,
            ARG_USER_ID to userParseId,
            ARG_REPORT_REASON to reportReason,
            ARG_BROADCAST_SOURCE to source
        )


        @JvmStatic fun createArgumentsWithoutReason(
            broadcastId: String,
            userParseId: String,
            source: String?,
        ) = bundleOf(
            ARG_BROADCAST_ID to broadcastId,
            ARG_USER_ID to userParseId,
            ARG_BROADCAST_SOURCE to source
        )
    }

}
