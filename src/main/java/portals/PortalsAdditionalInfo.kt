package portals

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Extra text a portals survey interstitial shows beside its contest (the dialog's decline button). */
@Parcelize
data class PortalsAdditionalInfo(
    val negativeButtonText: String? = null,
) : Parcelable
