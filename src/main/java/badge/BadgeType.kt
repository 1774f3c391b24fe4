package badge

/** The badge on an inbox avatar: a received super like (it wins when both apply) or a boost. */
enum class BadgeType {
    SuperLike,
    Boost,
}
