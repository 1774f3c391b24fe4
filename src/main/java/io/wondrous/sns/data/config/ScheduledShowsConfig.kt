/*
 * Scheduled shows settings: feature and entry-point switches, menu order, title and description
 * length bounds, timing values and a language filter.
 */
package io.wondrous.sns.data.config

/**
 * Length bounds come as min/max pairs, and timing fields carry their unit in the name: minutes for
 * the start button, milliseconds for duration.
 */
data class ScheduledShowsConfig(
    val enabled: Boolean,
    val menuOrder: List<String>,
    val createFromShowsTabEnabled: Boolean,
    val createFromStreamerToolsEnabled: Boolean,
    val showTitleCharCountMin: Int,
    val showTitleCharCountMax: Int,
    val descriptionCharCountMin: Int,
    val descriptionCharCountMax: Int,
    val descriptionLinesCountMax: Int,
    val errorHighlighting: Boolean,
    val startButtonTimeInMinutes: Int,
    val calendarButtonEnabled: Boolean,
    val showDurationInMillis: Long,
    val languageFilterEnabled: Boolean
)
