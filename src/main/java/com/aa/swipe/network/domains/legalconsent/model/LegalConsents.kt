package com.aa.swipe.network.domains.legalconsent.model

/**
 * Use to fetch the latest legal document of the same [type]
 */
fun List<LegalConsentsGetResponse.LegalConsentsDocumentItem>.getLatestDocumentOfType(
    type: LegalConsentsDocumentType
): LegalConsentsGetResponse.LegalConsentsDocumentItem? {
    // Returns null when no item has this type; on equal versions, the first match in list order
    // wins.
    return this.filter { it.documentType == type }.maxByOrNull { it.documentVersion }
}
