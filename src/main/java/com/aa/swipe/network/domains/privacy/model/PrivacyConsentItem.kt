/*
 * Holds one privacy consent category as a serializable record with its text, default and selected
 * flags, editability flags and nested consent details.
 */
package com.aa.swipe.network.domains.privacy.model

import kotlinx.serialization.Serializable

/**
 * Only isDefaultValueEditable has a default value, so under default decoding settings it is the
 * one property that may be missing from the input.
 */
@Serializable
data class PrivacyConsentItem(
    val categoryId : String?,
    val title : String?,
    val description : String?,
    val defaultValue : Boolean,
    val selectedValue : Boolean,
    val isEditable : Boolean,
    val requiresInput : Boolean,
    val isDefaultValueEditable : Boolean? = null,
    val consents: List<PrivacyConsentDetail>
)
