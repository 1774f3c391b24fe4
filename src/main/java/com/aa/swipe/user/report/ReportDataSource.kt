package com.aa.swipe.user.report

/**
 * Where a report was started, passed to the report dialogs as an Int: the core dating screens or
 * communities. No file held it; written from its callers (ReportDialogFragment, ReportDialogV2).
 */
object ReportDataSource {
    const val coreDatingSource = 0
    const val communitiesSource = 1

    /** The source a dialog assumes when none is given. */
    const val Default = coreDatingSource
}
