package app.designtokens2

import fonts.FontResources
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

object FontTokenResolver {

    /**
     * Matching is exact and case-sensitive. "Semibold" and "SemiBold" are handled by different
     * families. An unknown family or weight name falls back to Normal.
     */
    fun resolveFontWeight(
        fontFamily: String,
        fontWeight: String
    ): FontWeight {
        // The numeric weights work as keys that pick a face registered in resolveFontFamily. If
        // either function changes, the other must too; otherwise Compose falls back to the nearest
        // registered weight.
        return when (fontFamily) {

            "Kepler Std" -> {
                when (fontWeight) {
                    "Light Condensed Display" -> FontWeight.W100
                    "Condensed Italic Subhead" -> FontWeight.W300
                    else -> FontWeight.Normal
                }
            }

            "GT America" -> {
                when (fontWeight) {
                    "Extended Regular" -> FontWeight.W200
                    "Medium" -> FontWeight.W300
                    else -> FontWeight.Normal
                }
            }

            "Montserrat" -> {
                // Here the fallback is W300, not Normal, because only W300 and W400 faces are
                // registered for this family.
                when (fontWeight) {
                    "SemiBold" -> FontWeight.W400
                    else -> FontWeight.W300
                }
            }

            "Beausite Classic" -> {
                when (fontWeight) {
                    "Semibold" -> FontWeight.SemiBold
                    "Medium" -> FontWeight.Medium
                    else -> FontWeight.Normal
                }
            }

            "Inter" -> {
                // Italic names keep their upright weight. Italic is added separately by
                // resolveFontStyle, e.g. "Semi Bold Italic" gives SemiBold plus Italic.
                when (fontWeight) {
                    "Bold" -> FontWeight.Bold
                    "Semi Bold" -> FontWeight.SemiBold
                    "Semi Bold Italic" -> FontWeight.SemiBold
                    "Italic" -> FontWeight.Normal
                    else -> FontWeight.Normal
                }
            }

            "Reckless Neue" -> {
                when (fontWeight) {
                    "ExtraLight" -> FontWeight.ExtraLight
                    "Light" -> FontWeight.Light
                    "Medium" -> FontWeight.Medium
                    "SemiBold" -> FontWeight.SemiBold
                    "Bold" -> FontWeight.Bold
                    "ExtraBold" -> FontWeight.ExtraBold
                    "Black" -> FontWeight.Black
                    "Thin" -> FontWeight.Thin
                    else -> FontWeight.Normal
                }
            }

            else -> FontWeight.Normal
        }
    }

    /**
     * lowercase() ignores locale, so "Condensed Italic Subhead" gives Italic under any device
     * language.
     */
    fun resolveFontStyle(fontWeight: String): FontStyle {
        // check only the `fontWeight` for `italic`
        return if (fontWeight.lowercase().contains("italic")) FontStyle.Italic else FontStyle.Normal
    }

    /**
     * A new FontFamily is built on every call. An unknown name gives FontFamily.Default, whose
     * weights resolveFontWeight does not map.
     */
    fun resolveFontFamily(fontName: String): FontFamily {
        return when (fontName) {
            "Beausite Classic" -> {
                FontFamily(
                    Font(
                        resId = FontResources.beausite1,
                        weight = FontWeight.Normal,
                    ),
                    Font(
                        resId = FontResources.beausite2,
                        weight = FontWeight.Medium,
                    ),
                    Font(
                        resId = FontResources.beausite3,
                        weight = FontWeight.SemiBold,
                    ),
                )
            }

            "GT America" -> {
                FontFamily(
                    Font(
                        resId = FontResources.gtAmerica1,
                        weight = FontWeight.W300,
                    ),
                    Font(
                        resId = FontResources.gtAmerica2,
                        weight = FontWeight.W200,
                    ),
                )
            }

            "Inter" -> {
                FontFamily(
                    Font(
                        resId = FontResources.inter1,
                        weight = FontWeight.Thin,
                    ),
                    Font(
                        resId = FontResources.inter2,
                        weight = FontWeight.ExtraLight,
                    ),
                    Font(
                        resId = FontResources.inter3,
                        weight = FontWeight.Light,
                    ),
                    Font(
                        resId = FontResources.inter4,
                        weight = FontWeight.Normal,
                    ),
                    Font(
                        resId = FontResources.inter5,
                        weight = FontWeight.Normal,
                        style = FontStyle.Italic,
                    ),
                    Font(
                        resId = FontResources.inter6,
                        weight = FontWeight.Medium,
                    ),
                    Font(
                        resId = FontResources.inter7,
                        weight = FontWeight.SemiBold,
                    ),
                    Font(
                        resId = FontResources.inter8,
                        weight = FontWeight.Bold,
                    ),
                    Font(
                        resId = FontResources.inter9,
                        weight = FontWeight.ExtraBold,
                    ),
                    Font(
                        resId = FontResources.inter10,
                        weight = FontWeight.Black,
                    ),
                    Font(
                        resId = FontResources.inter11,
                        weight = FontWeight.SemiBold,
                        style = FontStyle.Italic,
                    ),
                )
            }

            "Kepler Std" -> {
                FontFamily(
                    Font(
                        resId = FontResources.keplerStd1,
                        weight = FontWeight.W300,
                    ),
                    Font(
                        resId = FontResources.keplerStd2,
                        weight = FontWeight.W100,
                    ),
                )
            }

            "Montserrat" -> {
                FontFamily(
                    Font(
                        resId = FontResources.montserrat1,
                        weight = FontWeight.W300,
                    ),
                    Font(
                        resId = FontResources.montserrat2,
                        weight = FontWeight.W400,
                    ),
                    Font(
                        resId = FontResources.montserrat3,
                        weight = FontWeight.W400,
                        style = FontStyle.Italic,
                    ),
                )
            }

            "Reckless Neue" -> {
                FontFamily(
                    Font(
                        resId = FontResources.reckless1,
                        weight = FontWeight.Light,
                    ),
                    Font(
                        resId = FontResources.reckless2,
                        weight = FontWeight.Normal,
                    ),
                    Font(
                        resId = FontResources.reckless3,
                        weight = FontWeight.Medium,
                    ),
                    Font(
                        resId = FontResources.reckless4,
                        weight = FontWeight.Normal,
                        style = FontStyle.Italic,
                    ),
                )
            }

            else -> FontFamily.Default
        }
    }
}
