/*
 * Lists product types, each carrying a string identical to its kotlinx.serialization name, so the
 * text written to the wire is the same text the lookups compare against. The companion resolves a
 * nullable constant or a nullable string to a constant by linear scan over values(). Both lookups
 * return null instead of UNDEFINED when nothing matches, so callers must handle null themselves.
 */
package com.aa.swipe.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ProductType(val value: String) {
    @SerialName("Undefined")
    UNDEFINED("Undefined"),

    @SerialName("MessageBeforeConnection")
    MESSAGE_BEFORE_CONNECTION("MessageBeforeConnection"),

    @SerialName("Gem")
    GEM("Gem"),

    @SerialName("AstrologicalSign")
    ASTROLOGICAL_SIGN("AstrologicalSign"),

    @SerialName("BodyType")
    BODY_TYPE("BodyType"),

    @SerialName("Drink")
    DRINK("Drink"),

    @SerialName("Education")
    EDUCATION("Education"),

    @SerialName("Exercise")
    EXERCISE("Exercise"),

    @SerialName("Denomination")
    DENOMINATION("Denomination"),

    @SerialName("Children")
    CHILDREN("Children"),

    @SerialName("Politics")
    POLITICS("Politics"),

    @SerialName("Religion")
    Religion("Religion"),

    @SerialName("Smoke")
    SMOKE("Smoke"),

    @SerialName("Pets")
    PETS("Pets"),

    @SerialName("Intent")
    INTENT("Intent"),

    @SerialName("Marijuana")
    MARIJUANA("Marijuana"),

    @SerialName("Roots")
    ROOTS("Roots"),

    @SerialName("Height")
    HEIGHT("Height"),

    @SerialName("GenderIdentity")
    GENDER_IDENTITY("GenderIdentity"),

    @SerialName("RelationshipStatus")
    RELATIONSHIP_STATUS("RelationshipStatus"),

    @SerialName("AppUseIntent")
    APP_USE_INTENT("AppUseIntent");


    companion object {
        @JvmStatic
        fun forValue(value: ProductType?): ProductType? {
            for (e in values()) {
                if (e.value == value?.value) return e
            }
            return null
        }

        @JvmStatic
        fun forValue(value: String?): ProductType? {
            for (e in values()) {
                if (e.value.equals(value, ignoreCase = true)) return e
            }
            return null
        }
    }
}
