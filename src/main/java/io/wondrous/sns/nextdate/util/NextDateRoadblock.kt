/*
 * Holds two flags: stream interaction, and whether next date is filtered.
 */
package io.wondrous.sns.nextdate.util

data class NextDateRoadblock(
        val streamInteraction: Boolean,
        val nextDateFiltered: Boolean
)
