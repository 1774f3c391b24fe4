/*
 * Holds the action tied to a survey answer: its kind, a flow target and an optional follow-up
 * question config.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.infrastructure._enum.SurveyActionKind
import com.e2p.network._openapigen.infrastructure._enum.SurveyFlowTarget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so any key missing from the payload decodes to
 * null.
 */
@Serializable
data class SurveyActionResponse @JvmOverloads constructor(

    @SerialName(value = "type") val type: SurveyActionKind? = null,

    @SerialName(value = "flowTarget") val flowTarget: SurveyFlowTarget? = null,

    @SerialName(value = "question") val question: AccountDeletionSurveyConfigV2GetResponse? = null

) {

    companion object
}
