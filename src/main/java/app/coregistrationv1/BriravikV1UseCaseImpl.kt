package app.coregistrationv1

/**
 * The engine's handle on the first version of the briravik flow; [BriravikV1UseCase] declares no
 * members, so there is nothing for it to do.
 */
class BriravikV1UseCaseImpl : BriravikV1UseCase
