package app.report.model

/**
 * Resolved texts and reasons the report sheet shows.
 */
data class ReportModel(
    val title: String,
    val description: String,
    val ctaText: String,
    val reportSelections: List<ReportSelection>,
)
