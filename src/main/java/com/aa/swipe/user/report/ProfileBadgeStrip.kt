package com.aa.swipe.user.report

import com.aa.swipe.model.Concern

/**
 * Source of the report dialog's reasons, and of the Concern a chosen reason is reported as. No file
 * held it; written from its implementation (ReportReasonProvider) and ReportViewModel.
 */
interface ProfileBadgeStrip {
    suspend fun getReasons(isInEuropeanUnion: Boolean): List<BoostConfigProvider>

    fun buildConcern(reason: BoostConfigProvider?, details: String?): Concern
}
