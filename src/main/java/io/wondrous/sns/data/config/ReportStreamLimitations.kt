/*
 * Limits for a stream report's description length and photo and video file sizes, each with a
 * default.
 */
package io.wondrous.sns.data.config

data class ReportStreamLimitations(
    val descriptionMaxChars: Int = 10,
    val photoMaxFileSizeInBytes: Long = 1L,
    val videoMaxFileSizeInBytes: Long = 1L
)
