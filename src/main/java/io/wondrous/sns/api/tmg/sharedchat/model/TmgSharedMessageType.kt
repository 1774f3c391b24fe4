/*
 * Wire type strings for chat messages, with a lenient lookup.
 */
package io.wondrous.sns.api.tmg.sharedchat.model

enum class TmgSharedMessageType(val type: String) {
    TEXT("text"),
    GIFT("gift"),
    PHOTO("image"),
    IMAGE_LIKE("image_like"),
    TOP_PICK("top_picks_like"),
    STICKER("sticker"),
    UNSUPPORTED("unsupported");

    companion object {
        /**
         * The lookup matches the exact string, so "image" gives PHOTO, while "photo", null or any
         * unknown value gives UNSUPPORTED.
         */
        @JvmStatic
        fun fromValue(text: String?) =
            values().firstOrNull { it.type == text }
                ?: UNSUPPORTED
    }
}
