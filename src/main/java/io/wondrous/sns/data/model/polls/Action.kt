package io.wondrous.sns.data.model.polls

/** What last happened to a poll, from its realtime message type. */
enum class Action {
    CREATE,
    VOTE,
    END,
    NONE
}
