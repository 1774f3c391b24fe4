package app.dimension.tiles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where the dimensions flow was opened from; passed to the flow's fragment as a Parcelable
 * argument and reported with its events.
 */
@Parcelize
enum class EntryPoint : Parcelable {
    AnnouncementInterstitial,
    MeDashboard,
    EditProfile,
}
