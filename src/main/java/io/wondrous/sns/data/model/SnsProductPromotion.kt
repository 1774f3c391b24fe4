/*
 * Describes a promotion by type, optional text and two ARGB colours, with a lookup from string to
 * type.
 */
package io.wondrous.sns.data.model

import androidx.annotation.ColorInt
import kotlin.jvm.JvmField

/**
 * Text colour defaults to opaque black, where toInt turns the Long literal into a negative Int;
 * the background defaults to fully transparent.
 */
data class SnsProductPromotion(
    val type: TYPE = TYPE.UNDEFINED,

    val text: String? = null,

    @ColorInt
    val textColor: Int = 0xFF000000.toInt(),

    @ColorInt
    val backgroundColor: Int = 0x00000000
) {
    enum class TYPE(val title: String) {
        CONTEST("contest"),
        CUSTOM("custom"),
        DIAMOND_BONUS("diamondbonus"),
        EARLY_ACCESS("earlyaccess"),
        JACKPOT("jackpot"),
        LIMITED("limited"),
        MYSTERY("mystery"),
        NEW("new"),
        SALE("sale"),
        TEXT("text"),
        UNDEFINED("undefined");

        companion object {
            /**
             * Matches each title exactly and case-sensitively, so null or "Sale" yields UNDEFINED.
             */
            fun fromTitle(type: String?) = values().firstOrNull { it.title == type } ?: UNDEFINED
        }
    }

    companion object {
        @JvmField
        val empty = SnsProductPromotion()
    }
}
