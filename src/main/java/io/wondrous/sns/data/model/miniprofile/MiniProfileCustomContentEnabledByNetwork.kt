/*
 * Enum of three settings, each keyed by a lowercase title string.
 */
package io.wondrous.sns.data.model.miniprofile

import kotlin.jvm.JvmStatic

enum class MiniProfileCustomContentEnabledByNetwork(private val title: String) {
    NONE("none"),
    ANY("any"),
    SAME("same");

    companion object {
        /**
         * Uses an exact, case-sensitive match, so a null or unknown title yields NONE.
         */
        @JvmStatic fun findByTitle(id: String?) = values().find {
            it.title == id
        } ?: NONE
    }
}
