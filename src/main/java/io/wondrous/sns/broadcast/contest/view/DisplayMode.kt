package io.wondrous.sns.broadcast.contest.view

/**
 * How a contest preview is laid out: the full card or its compact form. Passed to the preview
 * fragment as a Serializable argument.
 */
enum class DisplayMode {
    NORMAL,
    COMPACT
}
