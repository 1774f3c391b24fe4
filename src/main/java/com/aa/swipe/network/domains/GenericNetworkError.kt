/*
 * Holds an error body decoded with kotlinx.serialization. Every field has a default, so a missing
 * JSON key decodes to null, zero or false.
 */
package com.aa.swipe.network.domains

import kotlinx.serialization.Serializable

@Serializable
data class GenericNetworkError(
    val details: String? = null,
    val message: String? = null,
    val messageEN: String? = null,
    val number: Int = 0,
    val isVisibleToUser: Boolean = false
) {
    /**
     * Replaces the data-class text. The output starts with MatchError, and null fields print as
     * null.
     */
    override fun toString(): String {
        return "MatchError{" +
                "details='" + this.details + '\'' +
                ", message='" + this.message + '\'' +
                ", messageEN='" + this.messageEN + '\'' +
                ", number=" + this.number + "', isVisibleToUser=" + this.isVisibleToUser +
                '}'
    }

    companion object
}
