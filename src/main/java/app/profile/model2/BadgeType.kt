package app.profile.model2

/** The kinds of badge a profile card can show. */
enum class BadgeType {
    ActiveNow,
    ActiveToday,
    NewHere,
    LikesYou,
    GalteRexYou,
    MessagedYou,
    DramerenMode,
    Nearby,
    Unknown,
}
