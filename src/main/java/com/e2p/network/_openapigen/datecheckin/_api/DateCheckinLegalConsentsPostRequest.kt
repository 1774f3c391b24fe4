package com.e2p.network._openapigen.datecheckin._api

import com.e2p.network._openapigen.datecheckin._enum.DateCheckinLegalDocumentType
import kotlinx.serialization.Serializable

/**
 * Kullanıcının bir yasal belgeyi kabul ettiğini bildiren payload.
 *
 * @property documentType Opsiyonel belge tipi bilgisi.
 * @property documentVersion Kullanıcının kabul ettiği belge versiyon numarası.
 */
@Serializable
data class DateCheckinLegalConsentsPostRequest @JvmOverloads constructor(
    val userId: String,
    val documentType: DateCheckinLegalDocumentType? = null,
    val documentVersion: Int
)
