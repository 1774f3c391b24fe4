package app.profile.model

import com.aa.swipe.network.domains.profile.model.Gender

/**
 * Encapsulates the attributes stored for the user's **own** profile.
 */
interface SelfProfile {
    /**
     * Only postal code may be null; height and gender are always present.
     */
    val postalCode: String?
    val heightCm: Float
    val gender: Gender
}
