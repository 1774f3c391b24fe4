/*
 * Defines the Parcelable payload pieces of a live broadcast view event, each mapped to JSON keys
 * through Gson's SerializedName. BroadcastInfo and CorrelationInfo carry identifiers, while
 * DetailedSourceInfo describes where and how the broadcast was shown. The nested enums hold the
 * wire strings that callers pass into DetailedSourceInfo's String fields.
 */
package io.wondrous.sns.data.events.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.UUID
import kotlinx.android.parcel.Parcelize

object SnsEventLiveViewBroadcastBody {
    @Parcelize
    data class BroadcastInfo(
        @SerializedName("id") private val id: String?
    ) : Parcelable

    @Parcelize
    data class CorrelationInfo(
        @SerializedName("id") private val id: String?,
        @SerializedName("source") private val source: String?
    ) : Parcelable

    /**
     * Only derivative, viewDurationInSeconds and correlationInfo are public. The last two are var,
     * so the view duration and correlation can be filled in after construction.
     */
    @Parcelize
    data class DetailedSourceInfo(
        @SerializedName("source") private val source: String?,
        @SerializedName("card_type") private val cardType: String? = null,
        @SerializedName("derivative") val derivative: String? = null,
        @SerializedName("is_favorite") private val isFavorite: Boolean? = null,
        @SerializedName("badge") private val badge: String? = null,
        @SerializedName("decoration") private val decoration: String? = null,
        @SerializedName("grid_position") private val gridPosition: Int? = null,
        @SerializedName("model") private val model: String? = null,
        @SerializedName("score") private val score: Float? = null,
        @SerializedName("viewer_gender") private val gender: String? = null,
        @SerializedName("view_id") private val viewId: UUID = UUID.randomUUID(),
        @SerializedName("view_duration") var viewDurationInSeconds: Long? = null,
        @SerializedName("correlation") var correlationInfo: CorrelationInfo? = null
    ): Parcelable {
        /**
         * NONE maps to a null name, so passing its getCardTypeName() leaves cardType null, the
         * same as omitting it.
         */
        enum class CardType(private val cardTypeName: String?) {
            NONE(null),
            GRID("grid"),
            PREVIEW("preview");

            fun getCardTypeName(): String? {
                return cardTypeName
            }
        }
        /**
         * As with CardType, NONE yields a null derivativeName.
         */
        enum class Derivative(private val derivativeName: String?) {
            NONE(null),
            ROOT("root"),
            SWIPE("swipe"),
            NEXT("next"),
            AUTONEXT("autonext");

            fun getDerivativeName(): String? {
                return derivativeName
            }
        }
        /**
         * Names are capitalised words, unlike the lower-case names in CardType and Derivative.
         * NONE again yields null.
         */
        enum class Decoration(private val decorationName: String?) {
            NONE(null),
            NEXTDATE("NextDate"),
            NEXTGUEST("NextGuest"),
            BLINDDATE("BlindDate"),
            BATTLE("Battle"),
            DATENIGHT("DateNight"),
            FEATURED("Featured");

            fun getDecorationName(): String? {
                return decorationName
            }
        }
    }
}
