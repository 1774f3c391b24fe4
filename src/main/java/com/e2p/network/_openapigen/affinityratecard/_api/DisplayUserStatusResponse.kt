/*
 * Carries two optional result lists, user statuses and installment schedules; either one stays
 * null when the response leaves it out.
 */
package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable

/**
 * With JvmOverloads, Java callers can also omit trailing arguments, and those lists default to
 * null rather than empty.
 */
@Serializable
data class DisplayUserStatusResponse @JvmOverloads constructor(
    val displayUserStatus: List<DisplayUserStatusResult>? = null,
    val displayInstallmentsSchedule: List<DisplayInstallmentsScheduleResult>? = null
)
