/*
 * Relationship flags between users; following is the only mutable one, and @JvmOverloads lets Java
 * callers omit trailing arguments.
 */
package io.wondrous.sns.data.model

data class SnsRelations @JvmOverloads constructor(
        var following: Boolean = false,
        val blocked: Boolean = false,
        val canSendMessage: Boolean? = null,
        val isPrivate: Boolean? = null,
        val hasConversation: Boolean? = null,
        val isLikable: Boolean? = null
)
