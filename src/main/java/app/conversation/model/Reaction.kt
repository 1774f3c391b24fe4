/*
 * Models a reaction as a closed set of variants that all carry display text and a super-like flag,
 * so callers can read those two fields without checking the variant and use an exhaustive when for
 * the rest.
 */
package app.conversation.model

import kotlinx.collections.immutable.ImmutableMap

sealed class Reaction {
    abstract val reactionText: String
    abstract val isSuperLike: Boolean

    data class Textual(
        override val reactionText: String,
        val alternativeText: String?,
        override val isSuperLike: Boolean
    ) : Reaction()

    data class Topic(
        override val reactionText: String,
        val alternativeText: String?,
        val topicId: String,
        val title: String?,
        val body: String?,
        override val isSuperLike: Boolean
    ) : Reaction()

    data class Photo(
        override val reactionText: String,
        val alternativeText: String?,
        val mediaId: String,
        val mediaUri: String,
        override val isSuperLike: Boolean
    ) : Reaction()

    data class Custom(
        override val reactionText: String,
        val alternativeText: String?,
        val typeKey: String,
        val payload: ImmutableMap<String, String>,
        override val isSuperLike: Boolean
    ) : Reaction()

    /**
     * Keeps only the shared fields and optional alternative text, with no variant-specific
     * payload.
     */
    data class Unsupported(
        override val reactionText: String,
        val alternativeText: String?,
        override val isSuperLike: Boolean,
    ) : Reaction()

    /**
     * Returns true for every variant except Textual, Unsupported included.
     */
    fun isNotTextual() = this !is Textual
}
