/*
 * Serializable record of a survey contest: its id, when it was last shown, and whether it
 * finished.
 */
package com.aa.swipe.model

import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
class SurveyContestLog(
    val id: String,
    @Serializable(with = UTCDateSerializer::class)
    val lastShownDate: Date,
    val finished: Boolean
) : BaseModel()
