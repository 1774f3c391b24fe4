package app.messages

/**
 * Base type for the sensitive factors step.
 */
interface SensitiveFactorsStep : FetchAction {

}
