package app.telmelix.upload

/**
 * Why a photo file could not be read or stored on the device before upload.
 */
enum class FileErrorCode {
    DISK_FULL,
    FILE_NOT_FOUND,
    CANNOT_READ_FILE,
    OTHER,
}
