package com.aa.swipe.v3.discovery.domain.model

/** Which deck the discovery screen shows: the regular "for you" deck or the Drameren-mode deck. */
enum class DeckMode {
    ForYou,
    Drameren,
}
