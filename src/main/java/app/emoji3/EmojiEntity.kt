/*
 * Immutable record of one emoji, with named integer codes for its source, type, category and
 * skin-tone variance, and value semantics written by hand over all ten properties.
 */
package app.emoji3

class EmojiEntity(
    val id: Int,
    val name: String,
    val key: String,
    val publicUserId: String,
    val source: Int,
    val type: Int,
    val usage: Int,
    val categoryId: Int,
    val skinToneVariance: Int,
    val timestampInMilli: Long
) {
    /**
     * Codes stored in the Int properties source, type and categoryId; -1 marks an unknown value
     * for each of them.
     */
    companion object {
        const val sourceUnknown     = -1
        const val sourceText        = 0
        const val sourceHttps       = 1

        const val typeUnknown       = -1
        const val typeStandard      = 0

        const val categoryUnknown   = -1

        /**
         * Values for skinToneVariance, which has no unknown code, so 0 is the no-variance case.
         */
        const val noSkinToneVariance = 0
        const val oneSkinToneVariance = 1
        const val twoSkinToneVariance = 2
    }

    /**
     * Compares every property, including usage and timestampInMilli, so the same emoji with a
     * different usage count or timestamp is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmojiEntity) return false
        return  (this.id                == other.id) &&
                (this.name              == other.name) &&
                (this.key               == other.key) &&
                (this.publicUserId      == other.publicUserId) &&
                (this.source            == other.source) &&
                (this.type              == other.type) &&
                (this.usage             == other.usage) &&
                (this.categoryId        == other.categoryId) &&
                (this.skinToneVariance  == other.skinToneVariance) &&
                (this.timestampInMilli  == other.timestampInMilli)
    }

    /**
     * Combines all ten properties in declaration order with the usual 31 multiplier, matching
     * equals so equal instances hash alike; Int arithmetic wraps on overflow.
     */
    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + publicUserId.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + usage.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + skinToneVariance.hashCode()
        result = 31 * result + timestampInMilli.hashCode()
        return result
    }

    override fun toString(): String {
        return "EmojiEntity(id=$id" +
                ", name=$name" +
                ", key=$key" +
                ", publicUserId=$publicUserId" +
                ", source=$source" +
                ", type=$type" +
                ", usage=$usage" +
                ", categoryId=$categoryId" +
                ", skinToneVariance=$skinToneVariance" +
                ", timestampInMilli=$timestampInMilli)"
    }
}
