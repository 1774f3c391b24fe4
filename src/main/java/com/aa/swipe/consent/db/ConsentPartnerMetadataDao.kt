package com.aa.swipe.consent.db

import consent.ConsentPartnersMetadataEntity

/**
 * Room DAO of the consent partners' metadata (ConsentPartnersMetadataEntity); its generated
 * implementation is ConsentPartnersMetadataDaoImpl.
 */
interface ConsentPartnerMetadataDao {
    suspend fun deleteAllPartnersMetadata()

    suspend fun insertPartnerMetadata(metadata: ConsentPartnersMetadataEntity)

    suspend fun getPartnersMetadataByPartnerId(partnerId: String): List<ConsentPartnersMetadataEntity>
}
