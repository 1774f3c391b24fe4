package app.model

/** What tapping a display does: open a URL, open another display, or go to a target route. */
enum class ActionKind {
    LINK_TO_URL,
    OPEN_DISPLAY,
    LINK_TO_TARGET_ROUTE,
}
