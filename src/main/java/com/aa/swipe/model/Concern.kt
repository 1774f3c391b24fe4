package com.aa.swipe.model

/**
 * What a report is about: the report type code (ReportType's value mapped to the API's code, e.g.
 * 1024 for a fake profile) and the member's free-text detail. Either may be missing.
 */
data class Concern(
    val reportType: Int?,
    val detail: String?,
) : BaseModel()
