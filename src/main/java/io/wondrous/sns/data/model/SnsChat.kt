package io.wondrous.sns.data.model

/**
 * A live chat (a broadcast's public chat or a private one), known by its name.
 */
interface SnsChat {
    val name: String
    val isPrivate: Boolean
}
