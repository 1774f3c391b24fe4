package com.aa.swipe.model

/** The build's flavor and version, as the QA diagnostics screen shows them. */
data class DiagnosticInfo(
    val flavor: String,
    val versionCode: Int,
    val versionName: String
)
