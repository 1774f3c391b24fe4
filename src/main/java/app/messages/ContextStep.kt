package app.messages

/**
 * Base type for the context fetch step.
 */
interface ContextStep : FetchAction {

}
