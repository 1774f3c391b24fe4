package io.wondrous.sns.data.contests

/** The state of a contest. */
enum class SnsContestState {
    CREATED,
    FINALIZED
}
