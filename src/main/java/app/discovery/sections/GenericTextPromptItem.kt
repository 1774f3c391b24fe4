/*
 * Wraps one profile text prompt as a ProfilePhotoSource entry, taking its key, element type and
 * tracking id from the prompt data, a fixed Prompt content type, and its position from the given
 * index. Equality and hashing use all four constructor values.
 */
package app.discovery.sections

import com.aa.swipe.v3.discovery.presentation.viewmodel.ContentType

class GenericTextPromptItem(
    private val userId: String,
    val textPromptData: ProfileTextPromptData,
    val isBio: Boolean = false,
    private val elementTypeIndex: Int,
) : ProfilePhotoSource {
    /**
     * The key uses only the user id and prompt title, so isBio and the index do not change it.
     */
    override val key: String = "$userId-textPrompt-${textPromptData.promptTitle}"

    override val elementType: String = textPromptData.elementType

    override val contextTrackingId: String? = textPromptData.contextTrackingId

    override val component: ContentType = ContentType.Prompt

    override val position: Int
        get() = elementTypeIndex

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenericTextPromptItem) return false

        if (userId != other.userId) return false
        if (textPromptData != other.textPromptData) return false
        if (isBio != other.isBio) return false
        if (elementTypeIndex != other.elementTypeIndex) return false

        return true
    }

    /**
     * Hashes the same four fields that equals compares, so equal items always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + textPromptData.hashCode()
        result = 31 * result + isBio.hashCode()
        result = 31 * result + elementTypeIndex.hashCode()
        return result
    }

    override fun toString(): String {
        return "GenericTextPromptItem(userId=$userId, textPromptData=$textPromptData, isBio=$isBio, elementTypeIndex=$elementTypeIndex)"
    }
}
