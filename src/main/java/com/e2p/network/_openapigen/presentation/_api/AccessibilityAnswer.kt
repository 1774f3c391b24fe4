/*
 * Serializable holder for one optional answer text.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

/**
 * A missing key decodes to the null default.
 */
@Serializable
data class AccessibilityAnswer @JvmOverloads constructor(

    val answerText: String? = null
)
