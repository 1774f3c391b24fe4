/*
 * Composes inside a Robolectric activity to read design tokens with and without the theme. It
 * checks colours, a gradient token, a heading style, and a spacing value that depends on screen
 * height and night mode. compose() writes what it sees into a Seen holder while setContent runs,
 * and each test asserts on that holder.
 */
package app.design.tokens

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.designtokens2.FontTokenResolver
import app.ui.graphics.LinearGradient2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.aa.swipe.ui.compose.theme.SwipeTheme

@RunWith(RobolectricTestRunner::class)
class DesignTokensTest {

    /**
     * The starting values are ones the tokens are not expected to produce (Red, Unspecified,
     * 0.dp), so an assertion fails if composition never wrote a field.
     */
    private class Seen {
        var background = Color.Unspecified
        var gradientColor = Color.Red
        var gradient: Any? = null
        var heading: TextStyle? = null
        var unthemed = Color.Red
        var pageMargin = 0.dp
    }

    private fun compose(): Seen {
        val seen = Seen()
        // setup() moves the activity to resumed. The caller reads Seen right after setContent and
        // relies on composition having run by then.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // This is read before the theme is entered, so it shows what a token gives when no
            // theme is provided.
            seen.unthemed = DesignTokens.Color.background.color
            SwipeTheme {
                seen.background = DesignTokens.Color.background.color
                seen.gradientColor = DesignTokens.colorTokens.colorPrimarySoftGradient.color
                seen.gradient = DesignTokens.colorTokens.colorPrimarySoftGradient.brush
                seen.heading = TypographyHeadingTokens.lg
                seen.pageMargin = DesignTokens.Spacing.layoutMarginPage.size
            }
        }
        return seen
    }

    @Test
    fun swipeThemeResolvesBlkColorsTypographyAndCompactSpacing() {
        val seen = compose()
        // The default configuration is not night mode, so the background resolves to opaque white.
        assertEquals(Color(0xFFFFFFFF), seen.background)
        // Robolectric's default screen is 470dp tall: at most 812dp gets the small spacing set.
        assertEquals(8.dp, seen.pageMargin)
        // A gradient token has no solid colour: readers take its angled brush.
        assertEquals(Color.Unspecified, seen.gradientColor)
        assertTrue(seen.gradient is LinearGradient2)
        val heading = seen.heading!!
        assertEquals(32.sp, heading.fontSize)
        assertEquals(40.sp, heading.lineHeight)
        assertEquals(FontWeight.SemiBold, heading.fontWeight)
        // The family is compared with the resolver's own result for that name rather than with a
        // fixed FontFamily.
        assertEquals(FontTokenResolver.resolveFontFamily("Inter"), heading.fontFamily)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-night")
    fun tallDarkScreenGetsRegularSpacingAndDarkColors() {
        val seen = compose()
        assertEquals(24.dp, seen.pageMargin)
        assertEquals(Color(0xFF000000), seen.background)
    }

    @Test
    fun withoutThemeTokensAreUnspecified() {
        assertEquals(Color.Unspecified, compose().unthemed)
    }

    @Test
    fun fontNamesResolvePerFamily() {
        // Weight names resolve per family. For the first family, SemiBold gives W400 and Regular
        // gives W300. For the second family, SemiBold gives Normal.
        assertEquals(FontWeight.W400, FontTokenResolver.resolveFontWeight("Montserrat", "SemiBold"))
        assertEquals(FontWeight.W300, FontTokenResolver.resolveFontWeight("Montserrat", "Regular"))
        assertEquals(FontWeight.Normal, FontTokenResolver.resolveFontWeight("Beausite Classic", "SemiBold"))
        // A style name ending in Italic resolves to the italic style.
        assertEquals(FontStyle.Italic, FontTokenResolver.resolveFontStyle("Semi Bold Italic"))
    }
}
