package io.wondrous.sns.data.model

/** Whether a profile has children. */
enum class HasChildren {
    NO,
    YES_LIVE_WITH_ME,
    YES_LIVES_ELSEWHERE
}
