/*
 * Body for recording a legal consent; documentVersion must be given, while documentType may be
 * left null.
 */
package com.e2p.network._openapigen.support._api

import com.e2p.network._openapigen.support._enum.LegalDocumentType
import kotlinx.serialization.Serializable

@Serializable
data class LegalConsentTrackingPostRequest @JvmOverloads constructor(
    val documentType: LegalDocumentType? = null,
    val documentVersion: Int
)
