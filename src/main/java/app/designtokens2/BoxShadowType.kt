package app.designtokens2

/**
 * The kind of shadow a [BoxShadowToken] casts.
 */
enum class BoxShadowType {
    DropShadow,
    Unspecified,
}
