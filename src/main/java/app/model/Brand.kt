package app.model

import java.util.UUID

/**
 * The sites a cross-promotion message can name, each known by the UUID that messages carry as
 * `promoted_brand_id` and that a transmitter sends as its source brand. No file holds the
 * server's ids, so each id here is the name-based UUID of the brand's name.
 */
enum class Brand {
    BLK,
    CHISPA,
    SALAMS,
    UPWARD,
    ;

    val id: UUID = UUID.nameUUIDFromBytes(name.toByteArray())

    companion object {
        fun all(): List<Brand> = entries

        fun fromId(id: String): Brand? = entries.firstOrNull { it.id.toString() == id }
    }
}
