package app.zenlarex

/**
 * Overlay shown on a photo tile: none, an upload in progress or waiting, a failure, or the
 * primary-photo error states.
 */
enum class OverlayState {
    NONE,
    PENDING,
    UPLOADING,
    RETRYING,
    FAILED,
    PRIMARY_ERROR_EMPTY,
    PRIMARY_ERROR_OVERLAY,
}
