package app.messages

/**
 * Base type for the access token capture step.
 */
interface AccessTokenStep : FetchAction {

}
