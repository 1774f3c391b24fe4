/*
 * Holds one community experience prompt, decoded from JSON by a Moshi-generated adapter and passed
 * between Android components as a Parcelable. Because options is an array, the hand-written equals
 * and hashCode compare it by element content, so two responses with matching fields and options
 * count as equal.
 */
package com.aa.swipe.data.response

import android.os.Parcelable
import com.aa.swipe.model.BaseModel
import com.aa.swipe.model.CommunityXpOption
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CommunityXpResponse(
    @Json(name = "communityExperienceName")
    val communityExperienceName: String,
    @Json(name = "communityExperienceId")
    val communityExperienceId: String,
    @Json(name = "promptId")
    val promptId: String,
    @Json(name = "ordinal")
    val ordinal: Int,
    @Json(name = "promptText")
    val promptText: String,
    @Json(name = "ghostText")
    val ghostText: String?=null,
    @Json(name = "title")
    val title: String?=null,
    @Json(name = "options")
    val options: Array<CommunityXpOption>
) : BaseModel(), Parcelable {

    // Compares the options array by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null javaClass, so it returns false here before the cast.
        if (javaClass != other?.javaClass) return false

        other as CommunityXpResponse

        if (communityExperienceName != other.communityExperienceName) return false
        if (communityExperienceId != other.communityExperienceId) return false
        if (promptId != other.promptId) return false
        if (ordinal != other.ordinal) return false
        if (promptText != other.promptText) return false
        if (ghostText != other.ghostText) return false
        if (title != other.title) return false
        if (!options.contentEquals(other.options)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = communityExperienceName.hashCode()
        result = 31 * result + communityExperienceId.hashCode()
        result = 31 * result + promptId.hashCode()
        result = 31 * result + ordinal
        result = 31 * result + promptText.hashCode()
        // A null ghostText or title adds 0, so two responses that both lack it still hash alike.
        result = 31 * result + (ghostText?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        // contentHashCode keeps the hash consistent with contentEquals in equals, since the
        // default array hash would differ for arrays with equal contents.
        result = 31 * result + options.contentHashCode()
        return result
    }
}
