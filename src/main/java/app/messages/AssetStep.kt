package app.messages

/**
 * Base type for the asset fetch step.
 */
interface AssetStep : FetchAction {
}
