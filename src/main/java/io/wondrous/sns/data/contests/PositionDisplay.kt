package io.wondrous.sns.data.contests

/** How a contest's position is shown: as a pill or as an overlay. */
enum class PositionDisplay {
    PILL,
    OVERLAY
}
