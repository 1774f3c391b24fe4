package com.aa.swipe.user.report

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One row of the v2 report dialog. The icon is a drawable (iconRes, 0 for none) or an image URL,
 * the label a string resource (labelRes, 0 for none) or plain text; ReportDialogV2 takes the
 * resource first. value is the ReportType value reported and needsFreeText says whether picking it
 * asks for details (true), reports at once (false) or shows the details pane without requiring
 * them (null), as BoostConfigProvider does. No file held it; written from ReportDialogV2.
 */
data class ReportReason(
    @DrawableRes val iconRes: Int = 0,
    val iconUrl: String? = null,
    @StringRes val labelRes: Int = 0,
    val labelText: String? = null,
    val value: String,
    val needsFreeText: Boolean? = null,
)
