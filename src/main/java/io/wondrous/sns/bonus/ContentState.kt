package io.wondrous.sns.bonus

/** What a paged list screen shows: its spinner, its content, its empty state or an error. */
enum class ContentState {
    LOADING,
    NO_LOADING,
    CONTENT,
    EMPTY_DATA,
    ERROR,
    ERROR_NO_CONNECTION
}
