/*
 * Declares a suspending way to load the current profile as an outcome.
 */
package app.profile4

import app.result.Outcomes

interface ProfileRepository {
    suspend fun fetchProfile(): Outcomes<ProfileResult>
}
