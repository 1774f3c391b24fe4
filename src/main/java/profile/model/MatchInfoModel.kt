package profile.model

/**
 * Name and photo may be null, but carouselItems always has a non-null default.
 */
data class MatchInfoModel(
    val name: String? = null,
    val photoUrl: String? = null,
    val carouselItems: cu.c_2<CarouselItem> = cu.a_2.a(),
)
