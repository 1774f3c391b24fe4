/*
 * Holds one survey or contest prompt, decoded with kotlinx.serialization and passed between
 * Android components as a Parcelable. Most JSON keys match the property names, @SerialName maps
 * the rest, and the start and end dates go through UTCDateSerializer. The companion Parceler
 * writes and reads every constructor property in one fixed order. Three lazy properties turn the
 * string codes into typed values on first access, and neither format stores them.
 */
package com.aa.swipe.model

import android.os.Parcel
import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.Date
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from the JSON; for example, a payload without
 * "subsequentSwipeCount" leaves swipeInterval null.
 */
@Parcelize
@kotlinx.serialization.Serializable
class SurveyContest(
    val id: String,
    val header: String?,
    val subtext: String?,
    val imageURL: String?,
    val ctaText: String?,
    val ctaURL: String?,
    val type: String,
    @Serializable(with = UTCDateSerializer::class)
    val startDate: Date?,
    @Serializable(with = UTCDateSerializer::class)
    val endDate: Date?,
    val testing: Boolean?,
    @SerialName("CTAType")
    val ctaType: String? = null,
    val templateId: String? = null,
    @SerialName("subsequentSwipeCount")
    val swipeInterval: Int? = null,
    val backgroundColor: String? = null,
    val surfaceColor: String? = null,
    @SerialName("headerTextColor")
    val headerColor: String? = null,
    @SerialName("subTextColor")
    val subtextColor: String? = null,
    @SerialName("CTAButtonColor")
    val ctaButtonColor: String? = null,
    @SerialName("CTATextColor")
    val ctaTextColor: String? = null,
    @SerialName("noThanksTextColor")
    val negativeTextColor: String? = null,
    val frequencyType: String? = null,
    val startHour: Int? = null,
    val endHour: Int? = null
) : BaseModel(), android.os.Parcelable {

    /**
     * Being transient, lazy and ignored on parcel, this is stored nowhere and is recomputed from
     * ctaType on first access, including on copies rebuilt by create.
     */
    @kotlinx.serialization.Transient
    @IgnoredOnParcel
    val ctaAction: CtaAction by lazy {
        CtaAction.findCtaActionByType(ctaType)
    }

    /**
     * Derived from templateId in the same way as ctaAction, so changing templateId's encoding
     * changes this value on both sides of a parcel.
     */
    @kotlinx.serialization.Transient
    @IgnoredOnParcel
    val surveyTemplate: SurveyTemplate by lazy {
        SurveyTemplate.findSurveyTemplateByType(templateId)
    }

    @kotlinx.serialization.Transient
    @IgnoredOnParcel
    val frequency: SurveyFrequencyType by lazy{
        SurveyFrequencyType.findFrequencyByType(frequencyType)
    }

    companion object : Parceler<SurveyContest> {

        override fun create(parcel: Parcel): SurveyContest {
            // Constructor arguments are positional, so each read below fills the parameter at the
            // matching index of write's sequence.
            return SurveyContest(
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString() ?: "",
                (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { Date(it) },
                (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { Date(it) },
                parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
                parcel.readString(),
                parcel.readString(),
                // -1 marks a null value
                parcel.readInt().let { if (it == -1) null else it },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == -1) null else it },
                parcel.readInt().let { if (it == -1) null else it }
            )
        }

        override fun SurveyContest.write(
            parcel: Parcel,
            flags: Int
        ) {
            // id and type are non-null, so on a round trip readString returns them as written and
            // the empty-string fallback in create is not used.
            parcel.writeString(id)
            parcel.writeString(header)
            parcel.writeString(subtext)
            parcel.writeString(imageURL)
            parcel.writeString(ctaText)
            parcel.writeString(ctaURL)
            parcel.writeString(type)
            // Dates are written as tagged values, so create reads a null date back as null.
            parcel.writeValue(startDate?.time)
            parcel.writeValue(endDate?.time)
            // writeValue tags the value's type, so a null testing flag survives the round trip,
            // unlike the Int fields.
            parcel.writeValue(testing)
            parcel.writeString(ctaType)
            parcel.writeString(templateId)
            // Null and -1 are both written as -1, so a swipeInterval of -1 reads back as null.
            parcel.writeInt(swipeInterval ?: -1)
            parcel.writeString(backgroundColor)
            parcel.writeString(surfaceColor)
            parcel.writeString(headerColor)
            parcel.writeString(subtextColor)
            parcel.writeString(ctaButtonColor)
            parcel.writeString(ctaTextColor)
            parcel.writeString(negativeTextColor)
            parcel.writeString(frequencyType)
            // startHour and endHour use the same -1 marker, so an hour of -1 also comes back as
            // null.
            parcel.writeInt(startHour ?: -1)
            parcel.writeInt(endHour ?: -1)
        }
    }

}
