package tracking

/**
 * Kind of photo an image shows; its label names it in photo load failure events.
 */
enum class PhotoType(val label: String) {
    MAIN("main"),
    FACE_PHOTO("face_photo"),
    THUMBNAIL("thumbnail"),
}
