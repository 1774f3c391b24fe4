/*
 * Models a factors load as either idle or holding a user profile.
 */
package app.model

sealed interface FactorsResult {
    object Idle : FactorsResult

    data class Success(
        val factors: MercuryUserProfile,
    ) : FactorsResult
}
