/*
 * Describes one badge image layer read from JSON.
 */
package io.wondrous.sns.levels.view.badge.profile

import com.google.gson.annotations.SerializedName

data class BadgeImage(
    @SerializedName("path")
    val path: String,

    @SerializedName("anchor")
    private val anchor: String?
) {

    /**
     * "right-bottom" splits to [right, bottom]; a null anchor gives [left, top].
     */
    val anchorParts: List<String>
        get() = anchor?.split("-")
            ?: listOf("left", "top")
}
