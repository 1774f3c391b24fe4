package app.report.model

/**
 * One report reason offered in the report sheet, with whether the user has picked it.
 */
data class ReportSelection(
    val reasonId: Int,
    val name: String,
    val selected: Boolean,
)
