/*
 * Name, photo and carousel items of a match; the list can mix any CarouselItem implementations,
 * such as prompts and core values.
 */
package profile.model

data class MatchInfoModel(
    val name: String? = null,
    val photoUrl: String? = null,
    val carouselItems: kotlinx.collections.immutable.ImmutableList<CarouselItem> = kotlinx.collections.immutable.persistentListOf(),
)
