/*
 * Value holder for an emoji category. Equality, hash and string form cover exactly its three
 * constructor properties, so two instances with the same id, key and name compare equal.
 */
package app.emoji3

class EmojiCategoryEntity(
    val categoryId: Int,
    val key: String,
    val name: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmojiCategoryEntity) return false
        return  (this.categoryId == other.categoryId) &&
                (this.key        == other.key) &&
                (this.name       == other.name)
    }

    override fun hashCode(): Int {
        var result = this.categoryId.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "EmojiCategoryEntity(categoryId=$categoryId, key=$key, name=$name)"
    }
}
