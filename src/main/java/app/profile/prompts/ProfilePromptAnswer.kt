package app.profile.prompts

/**
 * User's answer to a profile prompt question.
 *
 * Contains both the prompt text and the user's response,
 * along with profile prompt answer identifiers.
 */
open class ProfilePromptAnswer {
    /** Edit user prompt ID */
    open var editUserPromptId: Int? = null

    /** Prompt display order ID */
    open var promptDisplayOrderId: Int? = null

    /** Title of the prompt */
    open var promptTitle: String? = null

    /** User's response to the prompt */
    open var promptResponse: String? = null

    /** User profile GUID */
    open var userProfileGuid: String? = null
}
