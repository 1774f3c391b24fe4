package com.aa.swipe.spotlight.main.model

fun toItem(profile: SpotlightProfile): SpotlightCardModel = SpotlightCardModel.ProfileCardModel(
    user = profile.user,
    daysUntilExpiration = profile.daysUntilExpiration,
)

// The list always ends with the empty item, also when there are no profiles.
internal fun toItems(profiles: List<SpotlightProfile>?): List<SpotlightCardModel> = profiles?.map(::toItem).orEmpty().toMutableList().apply {
    // Null input also yields a one-item list, since orEmpty runs before this add.
    add(SpotlightCardModel.Empty)
}
