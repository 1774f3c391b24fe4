package app.model

/**
 * Whether the user has turned a kind of offer on or off; NOT_SET until they choose.
 */
enum class UiState {
    NOT_SET,
    ENABLED,
    DISABLED,
}
