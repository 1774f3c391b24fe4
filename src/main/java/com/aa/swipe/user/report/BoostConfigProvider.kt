package com.aa.swipe.user.report

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One report reason of the report dialog: its icon, its description and the ReportType value it
 * reports. needsFreeText says whether picking it asks for details first (true), reports at once
 * (false), or shows the reason without asking (null). No file held it; written from its callers
 * (ReportReasonProvider, ReportDialogFragment).
 */
data class BoostConfigProvider(
    @DrawableRes val iconRes: Int,
    @StringRes val descriptionRes: Int,
    val value: String,
    val needsFreeText: Boolean? = null,
)
