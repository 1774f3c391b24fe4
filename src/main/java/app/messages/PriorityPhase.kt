package app.messages

/**
 * Marker for the priority phase of the message fetch: downloading the assets of the priority messages.
 */
interface PriorityPhase : FetchAction
