package io.wondrous.sns.data.model.battles

/** Turns a battle's tag id, as the backend sends it, into the tag with its name and counts. */
fun interface TagResolver {
    fun from(tag: String): SnsTag
}
