/*
 * Turns font names and weight strings into Compose font objects backed by bundled font resources.
 * resolveFontFamily gives the set of Font faces for a family name. resolveFontWeight and
 * resolveFontStyle give the weight and style a caller requests from that family, so Compose can
 * select the matching registered face. resolveFontFamily and resolveFontWeight match exact,
 * case-sensitive strings. All three fall back to defaults rather than failing.
 */
package app.tokens

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.aa.swipe.R
import java.util.Locale

/**
 * Holds no state, and each resolveFontFamily call builds a new FontFamily.
 */
object FontResolver {
    /**
     * Unknown names, including an empty string, give FontFamily.Default. Faces are registered at
     * family-specific weights rather than standard ones: Montserrat puts its regular file at W300
     * and its semibold at W400. The weight should therefore come from resolveFontWeight for the
     * same family; for example, "SemiBold" gives W400 and selects montserrat_semibold.
     */
    fun resolveFontFamily(fontName: String): FontFamily {
        return when (fontName) {
            "Inter" -> FontFamily(
                Font(resId = R.font.inter_thin, weight = FontWeight.Thin),
                Font(resId = R.font.inter_extralight, weight = FontWeight.ExtraLight),
                Font(resId = R.font.inter_light, weight = FontWeight.Light),
                Font(resId = R.font.inter_regular, weight = FontWeight.Normal),
                Font(resId = R.font.inter_medium, weight = FontWeight.Medium),
                Font(resId = R.font.inter_semibold, weight = FontWeight.SemiBold),
                Font(resId = R.font.inter_bold, weight = FontWeight.Bold),
                Font(resId = R.font.inter_extrabold, weight = FontWeight.ExtraBold),
                Font(resId = R.font.inter_black, weight = FontWeight.Black),
                Font(resId = R.font.inter_semibold_italic, weight = FontWeight.SemiBold, style = FontStyle.Italic),
            )

            "Montserrat" -> FontFamily(
                Font(R.font.montserrat_regular, FontWeight.W300),
                Font(R.font.montserrat_semibold, weight = FontWeight.W400),
                Font(R.font.montserrat_semibold_italic, weight = FontWeight.W400, style = FontStyle.Italic),
            )

            "Beausite Classic" -> FontFamily(
                Font(R.font.beausite_classic_regular, weight = FontWeight.Normal),
                Font(R.font.beausite_classic_medium, weight = FontWeight.Medium),
                Font(R.font.beausite_classic_semibold, weight = FontWeight.SemiBold),
            )

            "GT America" -> FontFamily(
                Font(R.font.gt_america_medium, weight = FontWeight.W300),
                Font(R.font.gt_america_extended_regular, weight = FontWeight.W200),
            )

            "Reckless Neue" -> FontFamily(
                Font(R.font.reckless_neue_light, weight = FontWeight.Light),
                Font(R.font.reckless_neue_regular, weight = FontWeight.Normal),
                Font(R.font.reckless_neue_medium, weight = FontWeight.Medium),
                Font(R.font.reckless_neue_italic, weight = FontWeight.Normal, style = FontStyle.Italic),
            )

            "Kepler Std" -> FontFamily(
                Font(R.font.kepler_std_condensed_italic_subhead, FontWeight.W300),
                Font(R.font.kepler_std_light_condensed_display, FontWeight.W100),
            )

            else -> FontFamily.Default
        }
    }

    /**
     * Looks only for "italic" anywhere in the string, lowercased with Locale.ROOT so the device
     * locale cannot change the result: "Semi Bold Italic" gives Italic, and "Bold" gives Normal.
     */
    fun resolveFontStyle(fontWeight: String): FontStyle {
        val lowercase = fontWeight.lowercase(Locale.ROOT)
        return when {
            lowercase.contains("italic") -> FontStyle.Italic
            else -> FontStyle.Normal
        }
    }

    /**
     * Weight strings are spelled per family: "Semi Bold" for Inter, "SemiBold" for Montserrat,
     * "Semibold" for Beausite Classic. An unknown family or string gives FontWeight.Normal, except
     * Montserrat, which gives FontWeight.W300. Results should match the weights registered in
     * resolveFontFamily for the same family.
     */
    fun resolveFontWeight(fontFamily: String, fontWeight: String): FontWeight {
        // Matches the family first, then the exact weight string. Worked case: Inter with "Semi
        // Bold Italic" gives SemiBold, and resolveFontStyle on the same string gives Italic, which
        // together match the inter_semibold_italic face. GT America "Medium" gives W300, the
        // weight gt_america_medium is registered at, while lowercase "medium" falls to Normal.
        // Kepler Std "Light Condensed Display" gives W100, matching
        // kepler_std_light_condensed_display.
        return when (fontFamily) {
            "Inter" -> when (fontWeight) {
                "Bold" -> FontWeight.Bold
                "Semi Bold" -> FontWeight.SemiBold
                "Semi Bold Italic" -> FontWeight.SemiBold
                else -> FontWeight.Normal
            }

            "Montserrat" -> when (fontWeight) {
                "SemiBold" -> FontWeight.W400
                "SemiBold Italic" -> FontWeight.W400
                else -> FontWeight.W300
            }

            "Beausite Classic" -> when (fontWeight) {
                "Semibold" -> FontWeight.SemiBold
                "Medium" -> FontWeight.Medium
                else -> FontWeight.Normal
            }

            "GT America" -> when (fontWeight) {
                "Medium" -> FontWeight.W300
                "Extended Regular" -> FontWeight.W200
                else -> FontWeight.Normal
            }

            "Reckless Neue" -> when (fontWeight) {
                "Thin" -> FontWeight.Thin
                "ExtraLight" -> FontWeight.ExtraLight
                "Light" -> FontWeight.Light
                "Black" -> FontWeight.Black
                "SemiBold" -> FontWeight.SemiBold
                "ExtraBold" -> FontWeight.ExtraBold
                "Bold" -> FontWeight.Bold
                "Medium" -> FontWeight.Medium
                else -> FontWeight.Normal
            }

            "Kepler Std" -> when (fontWeight) {
                "Light Condensed Display" -> FontWeight.W100
                "Condensed Italic Subhead" -> FontWeight.W300
                else -> FontWeight.Normal
            }

            else -> FontWeight.Normal
        }
    }
}
