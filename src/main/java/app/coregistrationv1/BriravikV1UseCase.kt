package app.coregistrationv1

/**
 * The first version of the briravik flow, handed to the engine.
 */
interface BriravikV1UseCase
