package app.feed.prompts

/**
 * Text only matches FocusedViewOnModal; equality still checks the class.
 */
data class FocusedViewOnModalAlternate(val promptTitle: String, val promptBody: String) : FeedPrompt() {

    // Reports itself under the same name as FocusedViewOnModal
    override fun toString(): String = "FocusedViewOnModal(promptTitle=$promptTitle, promptBody=$promptBody)"
}
