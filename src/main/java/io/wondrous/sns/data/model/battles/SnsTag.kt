package io.wondrous.sns.data.model.battles

/**
 * A battle tag (#name) that streamers pick when they challenge each other. A tag known only by its
 * name uses the name as its id too.
 */
data class SnsTag @JvmOverloads constructor(
    val id: String,
    val name: String = id,
    val streamCount: Int = 0,
    val isTrending: Boolean = false,
    val isFeatured: Boolean = false,
    val tagValues: List<String> = emptyList(),
)
