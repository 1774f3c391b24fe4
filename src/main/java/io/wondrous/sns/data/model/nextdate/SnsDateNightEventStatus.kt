/*
 * Active flag plus optional start and end values, both defaulting to null.
 */
package io.wondrous.sns.data.model.nextdate

data class SnsDateNightEventStatus(
    val isActive: Boolean,
    val startDate: Long? = null,
    val endDate: Long? = null
)
