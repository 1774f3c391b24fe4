package app.photogrid

/** The backdrop a photo grid sits on: a light screen or a dark one; it picks the add tile's tint. */
enum class DeckMode {
    LIGHT,
    DARK,
}
