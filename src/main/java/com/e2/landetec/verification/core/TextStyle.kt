/*
 * Holds optional font settings for a piece of text, along with a chainable builder that gathers
 * them. Every property left unset stays null, so a TextStyle built with no setter calls has all
 * five values null.
 */
package com.e2.landetec.verification.core

import java.io.Serializable

/**
 * Serializable so it can be carried inside the serializable appearance objects that hold it. Its
 * properties are read-only once constructed.
 */
class TextStyle(
    val fontResId: Int?,
    val fontSizeSp: Float?,
    val fontWeight: Int?,
    val lineHeightSp: Float?,
    val letterSpacingEm: Float?,
): Serializable {
    class TextStyleBuilder {
        private var fontResId: Int? = null

        private var fontSizeSp: Float? = null

        private var fontWeight: Int? = null

        private var lineHeightSp: Float? = null

        private var letterSpacingEm: Float? = null

        /**
         * Unlike the other setters, this one takes a nullable value, so a font resource chosen
         * earlier can be cleared. The remaining fields can only be overwritten with a non-null
         * number.
         */
        fun setFontResId(fontResId: Int?): TextStyleBuilder {
            this.fontResId = fontResId
            return this
        }

        fun setFontSizeSp(fontSizeSp: Float): TextStyleBuilder {
            this.fontSizeSp = fontSizeSp
            return this
        }

        fun setFontWeight(fontWeight: Int): TextStyleBuilder {
            this.fontWeight = fontWeight
            return this
        }

        fun setLineHeightSp(lineHeightSp: Float): TextStyleBuilder {
            this.lineHeightSp = lineHeightSp
            return this
        }

        fun setLetterSpacingEm(letterSpacingEm: Float): TextStyleBuilder {
            this.letterSpacingEm = letterSpacingEm
            return this
        }

        /**
         * Copies the builder's current field values into a new instance, so later setter calls on
         * the same builder do not change styles already built.
         */
        fun build(): TextStyle {
            return TextStyle(
                fontResId = fontResId,
                fontSizeSp = fontSizeSp,
                fontWeight = fontWeight,
                lineHeightSp = lineHeightSp,
                letterSpacingEm = letterSpacingEm,
            )
        }
    }
}
