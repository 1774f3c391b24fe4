package cards

import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.model.User
import app.notes.NoteManager
import interstitial.InterstitialCallbacks
import interstitial.InterstitialType

/**
 * A user's profile card in the swiper stack, laid out with layout layoutId.
 */
class SwiperUserItem(
    val user: User,
    val layoutId: Int,
    private val eventTrackingManager: EventTrackingManager,
    private val notesHelper: NoteManager,
) : InterstitialCallbacks {
    override val type: InterstitialType = InterstitialType.UserProfile
}
