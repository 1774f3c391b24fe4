package superlike

import java.util.concurrent.ConcurrentHashMap

/**
 * The profiles whose super-like reveal has been shown in this session, so the deck shows it once
 * per profile; the session manager clears it on logout.
 */
class SuperLikeRevealTracker {
    private val shown: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun record(profileId: String) {
        shown.add(profileId)
    }

    fun hasShown(profileId: String): Boolean = profileId in shown

    fun clear() {
        shown.clear()
    }
}
