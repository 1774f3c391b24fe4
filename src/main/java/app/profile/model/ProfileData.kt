package app.profile.model

import com.aa.swipe.network.domains.profile.model.ProfileEssay

/**
 * A user's own profile, seek criteria, essays and first name.
 */
interface ProfileData {
    /**
     * Self and seek profiles may be null. The essay list is never null but may be empty.
     */
    val selfProfile: SelfProfile?
    val seekProfile: SeekProfile?
    val selfEssays: List<ProfileEssay>
    val firstName: String?
}
