/*
 * Holds one set of survey answers: its input type, helper text, answer items and an action, read
 * and written with kotlinx.serialization.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.infrastructure._enum.SurveyAnswerInputType
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON keys that are absent decode as null.
 */
@Serializable
public data class SurveyAnswerSetResponse @JvmOverloads constructor(
    public val type: SurveyAnswerInputType? = null,
    public val helperText: String? = null,
    public val items: List<SurveyAnswerResponse>? = null,
    public val action: SurveyActionResponse? = null,
)
