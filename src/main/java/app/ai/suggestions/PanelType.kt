package app.ai.suggestions

/** Where an AI suggestions info panel's link leads; SETTINGS opens the AI suggestions settings. */
enum class PanelType {
    SETTINGS,
}
