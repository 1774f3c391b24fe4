package app.messages

/**
 * Base type for the enabled check step.
 */
interface EnabledStep : FetchAction {
}
