/*
 * Holds one profile's bio section for the swiper as display-ready values. Each optional text field
 * comes paired with an Android visibility flag, and identity, roots and intent lists default to
 * empty.
 */
package app.fullscreen

import android.view.View
import com.aa.swipe.model.Root
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeSelectionView
import com.aa.swipe.swiper.model.config.CallaRoType

data class BioItem(
    val id: Int,
    val order: Int,
    val locationVisibility: Int = View.GONE,
    val location: String?,
    val occupationVisibility: Int = View.GONE,
    val occupation: String?,
    val educationVisibility: Int = View.GONE,
    val education: String?,
    val faithStatementVisibility: Int = View.GONE,
    val faithStatement: String?,
    val aboutMeVisibility: Int = View.GONE,
    val aboutMe: String?,
    val genderIdentityVisibility: Int = View.GONE,
    val genderIdentities: List<ProfileAttributeSelectionView> = emptyList(),
    val age: String?,
    val distance: String?,
    val roots: List<Root> = emptyList(),
    val datingIntent: List<ProfileAttributeSelectionView> = emptyList(),
    override val type: CallaRoType = CallaRoType.Bio,
    override var contextTrackingId: String? = null,
) : SwiperItem {
    /**
     * Checked on every read, so assigning contextTrackingId later can change it. It is true only
     * when there is no faith statement and a tracking id is set. Any non-null faith statement
     * makes it false.
     */
    override val isSelectable: Boolean
        get() = faithStatement == null && contextTrackingId != null
}
