package parcels

import android.os.Parcelable
import app.ratecard.RateCardPackage
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * The part of a rate card (app.ratecard.RateCard) that NotesRateCardFragment hands to its view
 * model through the fragment arguments: the card's type name, its price key (sent back on
 * purchase), its packages and the end of its offer, if any.
 */
@Parcelize
data class RateCardParcel(
    val rateCardType: String,
    val refId: String?,
    val key: Int,
    val packages: List<RateCardPackage>,
    val packageEndsAt: Date?,
) : Parcelable
