/*
 * Maps design-token font family names and weight names to Compose FontFamily, FontWeight and
 * FontStyle values. resolveFontFamily builds a family from bundled font resources for six known
 * names, registering each file under a weight and style pair. resolveFontWeight returns the weight
 * that selects one of those files, and resolveFontStyle returns the style. The three results
 * should be used together so the weight and style match a registered file. Names match exactly and
 * are case-sensitive, and unknown names fall back to FontWeight.Normal or FontFamily.Default.
 */
package app.designtokens2

import com.aa.swipe.R
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

object FontTokenResolver {

    /**
     * The result depends on the pair of strings. An unknown family gives Normal. An unknown weight
     * in a known family gives that family's default, which is Normal everywhere except Montserrat,
     * where it is W300.
     */
    fun resolveFontWeight(
        fontFamily: String,
        fontWeight: String
    ): FontWeight {
        return when (fontFamily) {

            "Kepler Std" -> {
                // W100 and W300 are the weights at which resolveFontFamily registers the two
                // Kepler files. Kepler has no Normal file, so the fallback weight is left to
                // Compose's font matching.
                when (fontWeight) {
                    "Light Condensed Display" -> FontWeight.W100
                    "Condensed Italic Subhead" -> FontWeight.W300
                    else -> FontWeight.Normal
                }
            }

            "GT America" -> {
                // "Medium" maps to W300 and "Extended Regular" to W200, the same slots under which
                // the GT America files are registered.
                when (fontWeight) {
                    "Extended Regular" -> FontWeight.W200
                    "Medium" -> FontWeight.W300
                    else -> FontWeight.Normal
                }
            }

            "Montserrat" -> {
                // Both SemiBold names map to W400. resolveFontStyle tells them apart by marking
                // one italic. The W300 default is the slot of montserrat_regular.
                when (fontWeight) {
                    "SemiBold" -> FontWeight.W400
                    "SemiBold Italic" -> FontWeight.W400
                    else -> FontWeight.W300
                }
            }

            "Beausite Classic" -> {
                // This family expects "Semibold" with a lowercase b, while Inter expects "Semi
                // Bold" and other families "SemiBold". A different spelling falls through to
                // Normal.
                when (fontWeight) {
                    "Semibold" -> FontWeight.SemiBold
                    "Medium" -> FontWeight.Medium
                    else -> FontWeight.Normal
                }
            }

            "Inter" -> {
                // "Italic" gives Normal weight, because the italic comes from resolveFontStyle.
                // For example, ("Inter", "Semi Bold Italic") gives SemiBold and Italic, which
                // selects inter_semibold_italic.
                when (fontWeight) {
                    "Bold" -> FontWeight.Bold
                    "Semi Bold" -> FontWeight.SemiBold
                    "Semi Bold Italic" -> FontWeight.SemiBold
                    "Italic" -> FontWeight.Normal
                    else -> FontWeight.Normal
                }
            }

            "Reckless Neue" -> {
                // Eight weight names are mapped here, but resolveFontFamily registers only Light,
                // Normal, Medium and an italic Normal for this family. A name such as "Bold"
                // therefore leaves Compose to choose among those four files.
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
     * The check is case-insensitive and does not look at the family. "Condensed Italic Subhead"
     * gives Italic, and "Medium" gives Normal.
     */
    fun resolveFontStyle(fontWeight: String): FontStyle {
        // check only the `fontWeight` for `italic`
        return if (fontWeight.lowercase().contains("italic")) FontStyle.Italic else FontStyle.Normal
    }

    /**
     * A new FontFamily is built on each call. The weight and style given to each Font are the keys
     * that resolveFontWeight and resolveFontStyle must produce to reach that file.
     */
    fun resolveFontFamily(fontName: String): FontFamily {
        return when (fontName) {
            "Beausite Classic" -> {
                FontFamily(
                    Font(
                        resId = R.font.beausite_classic_regular,
                        weight = FontWeight.Normal,
                    ),
                    Font(
                        resId = R.font.beausite_classic_medium,
                        weight = FontWeight.Medium,
                    ),
                    Font(
                        resId = R.font.beausite_classic_semibold,
                        weight = FontWeight.SemiBold,
                    ),
                )
            }

            "GT America" -> {
                // Only W200 and W300 are registered, so a Normal request, for example from an
                // unknown weight name, is left to Compose's font matching.
                FontFamily(
                    Font(
                        resId = R.font.gt_america_medium,
                        weight = FontWeight.W300,
                    ),
                    Font(
                        resId = R.font.gt_america_extended_regular,
                        weight = FontWeight.W200,
                    ),
                )
            }

            "Inter" -> {
                // Inter has the largest set, with eleven files. It includes two italics: a
                // Normal-weight italic and a SemiBold italic.
                FontFamily(
                    Font(
                        resId = R.font.inter_thin,
                        weight = FontWeight.Thin,
                    ),
                    Font(
                        resId = R.font.inter_extralight,
                        weight = FontWeight.ExtraLight,
                    ),
                    Font(
                        resId = R.font.inter_light,
                        weight = FontWeight.Light,
                    ),
                    Font(
                        resId = R.font.inter_regular,
                        weight = FontWeight.Normal,
                    ),
                    Font(
                        resId = R.font.inter_italic,
                        weight = FontWeight.Normal,
                        style = FontStyle.Italic,
                    ),
                    Font(
                        resId = R.font.inter_medium,
                        weight = FontWeight.Medium,
                    ),
                    Font(
                        resId = R.font.inter_semibold,
                        weight = FontWeight.SemiBold,
                    ),
                    Font(
                        resId = R.font.inter_bold,
                        weight = FontWeight.Bold,
                    ),
                    Font(
                        resId = R.font.inter_extrabold,
                        weight = FontWeight.ExtraBold,
                    ),
                    Font(
                        resId = R.font.inter_black,
                        weight = FontWeight.Black,
                    ),
                    Font(
                        resId = R.font.inter_semibold_italic,
                        weight = FontWeight.SemiBold,
                        style = FontStyle.Italic,
                    ),
                )
            }

            "Kepler Std" -> {
                // The only italic file is at W300, which matches what "Condensed Italic Subhead"
                // resolves to.
                FontFamily(
                    Font(
                        resId = R.font.kepler_std_condensed_italic_subhead,
                        weight = FontWeight.W300,
                        style = FontStyle.Italic,
                    ),
                    Font(
                        resId = R.font.kepler_std_light_condensed_display,
                        weight = FontWeight.W100,
                    ),
                )
            }

            "Montserrat" -> {
                // The regular file sits at W300 and both semibold files at W400, which matches the
                // Montserrat branch of resolveFontWeight.
                FontFamily(
                    Font(
                        resId = R.font.montserrat_regular,
                        weight = FontWeight.W300,
                    ),
                    Font(
                        resId = R.font.montserrat_semibold,
                        weight = FontWeight.W400,
                    ),
                    Font(
                        resId = R.font.montserrat_semibold_italic,
                        weight = FontWeight.W400,
                        style = FontStyle.Italic,
                    ),
                )
            }

            "Reckless Neue" -> {
                FontFamily(
                    Font(
                        resId = R.font.reckless_neue_light,
                        weight = FontWeight.Light,
                    ),
                    Font(
                        resId = R.font.reckless_neue_regular,
                        weight = FontWeight.Normal,
                    ),
                    Font(
                        resId = R.font.reckless_neue_medium,
                        weight = FontWeight.Medium,
                    ),
                    Font(
                        resId = R.font.reckless_neue_italic,
                        weight = FontWeight.Normal,
                        style = FontStyle.Italic,
                    ),
                )
            }

            else -> FontFamily.Default
        }
    }
}
