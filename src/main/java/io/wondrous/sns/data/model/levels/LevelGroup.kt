/*
 * Styles a group of levels with two colour ints, a decoration type and visibility flags.
 */
package io.wondrous.sns.data.model.levels

import androidx.annotation.ColorInt

data class LevelGroup(
    val id: String,
    val name: String,
    @ColorInt val tintColor: Int,
    @ColorInt val secondaryTintColor: Int,
    val decoration: DecorationType,
    val isHidden: Boolean = false,
    val displayInChat: Boolean = false
) {

    enum class DecorationType {
        DEFAULT,
        VERTICAL_STRIPES
    }

    companion object {
        /**
         * Built on first access, with a grey tint, a zero secondary tint and hidden set.
         */
        val NONE by lazy { LevelGroup("none", "None", 0xff666666.toInt(), 0, DecorationType.DEFAULT, isHidden = true) }
    }
}
