package profile

import com.aa.swipe.network.domains.profile.model.Gender

/**
 * Picks the wording of the reward-ad tooltip shown over a profile photo on the rate card: true
 * when the photo is shown to a man (so the profiles that "like your type" are women), false
 * otherwise. A blank photo url never matches. No file held it; written from its caller
 * (RateCardStateProvider).
 */
object ProfileGenderMatcher {
    fun matches(profileImageUrl: String, userGender: Int): Boolean =
        profileImageUrl.isNotBlank() && Gender.fromValue(userGender) == Gender.MALE
}
