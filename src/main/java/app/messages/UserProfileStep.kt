package app.messages

/**
 * Base type for the user profile capture step.
 */
interface UserProfileStep : FetchAction {

}
