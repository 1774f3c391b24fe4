package app.messages

/**
 * Marker for the last phase of the message fetch: publishing the fetched messages.
 */
interface PublishPhase : FetchAction
