/*
 * Serializes LegalConsentsDocumentType as its integer code and decodes through fromValue, so
 * unknown codes become BlkAppConsent.
 */
package com.aa.swipe.network.domains.legalconsent.model

import com.aa.swipe.network.domains.IntEnumSerializer

object LegalConsentsDocumentTypeSerializer : IntEnumSerializer<LegalConsentsDocumentType>(
    serialName = "LegalConsentsDocumentType",
    toInt = LegalConsentsDocumentType::value,
    fromInt = LegalConsentsDocumentType::fromValue,
)
