/*
 * Immutable serializable model of an engagement question: required batch and question identifiers
 * plus optional header, text, placeholder, question type and answer list.
 */
package com.e2p.network._openapigen.miapresentation._api

/**
 * When decoding, batchId and id have no defaults, so input missing either one fails; every other
 * field falls back to null when absent.
 */
@kotlinx.serialization.Serializable
public data class GetEngagementQuestion @kotlin.jvm.JvmOverloads constructor(
    public final val answers: kotlin.collections.List<com.e2p.network._openapigen.miapresentation._api.GetEngagementAnswer>? = null,
    public final val batchId: kotlin.String,
    public final val header: kotlin.String? = null,
    public final val id: kotlin.String,
    public final val placeholder: kotlin.String? = null,
    public final val text: kotlin.String? = null,
    public final val type: com.e2p.network._openapigen.miapresentation._enum.QuestionType? = null,
)
