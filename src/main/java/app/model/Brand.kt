package app.model

import java.util.UUID

/**
 * The brands the messaging engine serves. [id] is compared with the offers' "promoted_brand_id"
 * and sent as the source brand identifier.
 */
enum class Brand(val id: UUID) {
    BLK(UUID.nameUUIDFromBytes("BLK".toByteArray())),
    CHISPA(UUID.nameUUIDFromBytes("CHISPA".toByteArray())),
    SALAMS(UUID.nameUUIDFromBytes("SALAMS".toByteArray())),
    UPWARD(UUID.nameUUIDFromBytes("UPWARD".toByteArray()));

    companion object {
        fun all(): List<Brand> = entries

        fun fromId(id: String): Brand? = entries.firstOrNull { it.id.toString() == id }
    }
}
