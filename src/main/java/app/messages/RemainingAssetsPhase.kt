package app.messages

/**
 * Marker for the remaining-assets phase of the message fetch: downloading the assets not already requested by
 * the priority phase.
 */
interface RemainingAssetsPhase : FetchAction
