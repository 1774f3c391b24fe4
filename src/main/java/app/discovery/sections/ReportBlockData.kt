/*
 * Carries a String id, a self-profile flag defaulting to false, and optional source origin.
 */
package app.discovery.sections

import com.aa.swipe.rate_card.SourceOrigin

data class ReportBlockData(
    val id: String,
    val isSelfProfile: Boolean? = false,
    val sourceOrigin: SourceOrigin? = null,
)
