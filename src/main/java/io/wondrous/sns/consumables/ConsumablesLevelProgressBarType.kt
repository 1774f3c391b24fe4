package io.wondrous.sns.consumables

/**
 * Which level progress bar the consumables menu may show; it goes into the fragment arguments with
 * putSerializable.
 */
enum class ConsumablesLevelProgressBarType {
    NONE,
    VIEWER,
    STREAMER
}
