/*
 * Builds the one-line attribute summary for a profile header SwiperItem. buildAttributesSummary
 * walks the attribute ids in configItem in their given order. For each id it takes text from the
 * age or distance field, from the pronoun or roots helper, or from the response names in
 * attributes, and an id with no data adds nothing. Occupation and education texts are shortened by
 * truncateText, and the parts are joined with the bullet constant.
 */
package app.fullscreen

import com.aa.swipe.model.Root
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import com.aa.swipe.swiper.model.config.CallaRoItem
import com.aa.swipe.swiper.model.config.CallaRoType
import com.elvodex.util.ColorUtils
import app.similarity.ProfileAttributeId2
import profile.mapping.EmojiCodeConverter

data class ProfileHeaderItem(
    val configItem: CallaRoItem,
    val name: String? = null,
    val selfieVisibility: Boolean = false,
    val superLikedYouVisibility: Boolean = false,
    val stickerUrl: String? = null,
    val stickerVisibility: Boolean = false,
    private val age: String? = null,
    private val roots: MutableList<Root>? = null,
    private val education: String? = null,
    private val occupation: String? = null,
    var hasNote: Boolean = false,
    var noteMessage: String? = null,
    private val distance: String? = null,
    private val attributes: List<ProfileAttributeView>,
    val latestReceivedUserLikeReactionTypeId: Int,
    val connectionSummaryText: String? = null,
    override val type: CallaRoType = CallaRoType.ProfileHeader,
    override var contextTrackingId: String? = null
) : SwiperItem {

    /**
     * Example: ids [-1001, -1002] with age "30" and distance "5 km" give "30", a spaced bullet,
     * then "5 km". If no id yields text, the result is an empty string.
     */
    fun buildAttributesSummary(): String {
        val summary = mutableListOf<String>()

        // Output order follows configItem.attributes, so a repeated id adds its text twice.
        configItem.attributes.forEach { attributeId ->
            when (attributeId) {
                // age entry
                -1001 -> age?.let { summary.add(it) }
                // distance entry
                -1002 -> distance?.let { summary.add(it) }
                ProfileAttributeId2.Pronouns.value -> getPronounsText()?.let { summary.add(it) }
                // Roots can add several parts, one per response, and each is separated by its own
                // bullet.
                ProfileAttributeId2.Roots.value -> summary.addAll(getRootDescriptions())
                ProfileAttributeId2.OccupationJob.value,
                ProfileAttributeId2.MyEducation.value -> {
                    // This is null when no attribute has this id, and then nothing is added.
                    val attribute = attributes.joinResponseNames(attributeId = attributeId)

                    attribute?.let {
                        summary.add(truncateText(it))
                    }
                }

                else -> {
                    val attribute = attributes.joinResponseNames(attributeId = attributeId)

                    attribute?.let {
                        summary.add(it)
                    }
                }
            }
        }

        return summary.joinToString(separator = " $BULLET_CHARACTER ")
    }

    fun truncateText(text: String): String {
        val maxLength = 50

        // A 60-character text becomes its first 50 characters, trimmed, plus "...". A text of
        // exactly 50 characters is returned unchanged.
        return if (text.length > maxLength) text.take(n = maxLength).trim() + "..."
        else text
    }

    fun getPronounsText(): String? {
        // Only the first Pronouns attribute is read, and null is returned when there is none.
        // Names such as "she" and "her" come out as "her / she".
        return attributes.firstOrNull { it.id == ProfileAttributeId2.Pronouns.value }?.responses?.map {
            it.name
        }?.sortedWith(AttributeNameComparator())?.joinToString(separator = " / ")
    }

    fun getRootDescriptions(): List<String> {
        // filter keeps every Roots attribute, so the responses of all of them are joined in list
        // order.
        val roots = attributes.filter { it.id == ProfileAttributeId2.Roots.value }

        return roots.flatMap { list ->
            list.responses.mapIndexed { index, _ ->
                "${EmojiCodeConverter.toEmojiString(list.responses[index].icons)} ${list.responses[index].name}"
            }
        }
    }

    // Joins the formatted response names of the attribute with the given id
    fun List<ProfileAttributeView>.joinResponseNames(attributeId: Int): String? {
        // Responses with a null name are dropped, and the rest are joined with the default ", "
        // separator.
        return firstOrNull { it.id == attributeId }?.responses?.mapNotNull { response ->
            response.name?.let { ColorUtils.formatTrackingId(it) }
        }?.joinToString()
    }

    // Natural ordering of names, nulls first
    private class AttributeNameComparator : Comparator<String?> {

        override fun compare(a: String?, b: String?): Int {
            // compareValues puts null before any string and orders strings by case-sensitive
            // natural order.
            return compareValues(a, b)
        }
    }

    companion object {

        const val BULLET_CHARACTER = "\u2022"
    }
}
