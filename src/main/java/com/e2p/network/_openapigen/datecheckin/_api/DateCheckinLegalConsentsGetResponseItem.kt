/*
 * Serializable entry with a required Int documentVersion and an optional documentType decoded by
 * its own Serializer.
 */
package com.e2p.network._openapigen.datecheckin._api

import com.e2p.network._openapigen.datecheckin._enum.DateCheckinLegalDocumentType
import kotlinx.serialization.Serializable

/**
 * JSON without documentType still decodes, since it defaults to null.
 */
@Serializable
internal data class DateCheckinLegalConsentsGetResponseItem @JvmOverloads constructor(

    @Serializable(with = DateCheckinLegalDocumentType.Serializer::class)
    val documentType: DateCheckinLegalDocumentType? = null,

    val documentVersion: Int

)
