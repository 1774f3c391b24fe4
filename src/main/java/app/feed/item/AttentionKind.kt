package app.feed.item

/** Where a like (attention) was given from: the surface whose card the user acted on. */
enum class AttentionKind {
    Discover,
    EventChat,
    EventGuestList,
    Standout,
    StandoutProfile,
    StickerSearch,
    Swly,
}
