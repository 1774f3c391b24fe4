package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

/**
 * No generated file held this model and no code reads its fields: it is only the type of
 * GetResponse2.calendarSummary (sent only when IncludeCalendarSummary is asked for), so it declares none.
 */
@Serializable
class CalendarSummaryGetResponse
