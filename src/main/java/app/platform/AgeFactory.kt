package app.platform

import java.time.Instant

/**
 * Works out a user's age in whole years from their birth date.
 */
fun interface AgeFactory {
    fun calculateAge(birthDate: Instant): Int
}
