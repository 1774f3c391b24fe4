package prompts

/**
 * One profile prompt as shown on a card: the prompt's question and the member's answer.
 */
data class PromptData(
    val title: String,
    val body: String,
)
