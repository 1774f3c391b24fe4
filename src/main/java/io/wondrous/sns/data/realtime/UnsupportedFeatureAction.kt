package io.wondrous.sns.data.realtime

/**
 * What a client that doesn't support a live feature does with it: ignore it, or show the
 * incompatible-state screen. apiValue is the wire string of "incompatibleAction".
 */
enum class UnsupportedFeatureAction(val apiValue: String) {
    IGNORE("ignore"),
    INCOMPATIBLE_STATE_SCREEN("incompatibleStateScreen");

    companion object {
        /** An unknown or missing value means IGNORE. */
        @JvmStatic
        fun from(value: String?): UnsupportedFeatureAction =
            values().firstOrNull { it.apiValue == value } ?: IGNORE
    }
}
