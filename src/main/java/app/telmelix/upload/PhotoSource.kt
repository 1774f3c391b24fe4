package app.telmelix.upload

/**
 * Where a photo in the editor came from: already on the server, or produced by the on-device
 * engine (picked and preprocessed locally).
 */
enum class PhotoSource {
    SERVER,
    ENGINE,
}
