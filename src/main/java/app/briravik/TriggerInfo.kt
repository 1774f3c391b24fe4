package app.briravik

/** What loading the user's trigger context gave: success, or nothing to show. */
sealed interface TriggerInfo {
    data object Success : TriggerInfo
}
