package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

/**
 * Only answerId is required; decoding fails without it, and absent fields become null.
 */
@Serializable
data class Answer @JvmOverloads constructor(
    /**
     * Идентификатор варианта ответа
     */
    val answerId: Int,
    /**
     * Текст ответа
     */
    val answerText: String? = null,
    val accessibility: AccessibilityAnswer? = null,
    /**
     * Подпись варианта ответа
     */
    val caption: String? = null
)
