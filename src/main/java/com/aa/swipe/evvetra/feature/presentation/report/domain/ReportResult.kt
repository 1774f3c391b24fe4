/*
 * Pairs the app name with the report reasons and their selection flags.
 */
package com.aa.swipe.evvetra.feature.presentation.report.domain

import app.report.model.ReportSelection

data class ReportResult(
    val appName: String,
    val reasonModels: List<ReportSelection>
)
