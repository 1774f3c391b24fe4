/*
 * Composes a spacing read both inside and outside a provider of a custom token set: inside, the
 * component's padding comes from that set; outside, it falls back to zero.
 */
package design.tokens

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.tokens.SpacingToken
import locals.LocalSpacingTokens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComponentTokensTest {

    private object WideBar : SpacingTokens {
        override val buttonBarPadding: SpacingToken
            /**
             * The getter is composable, so the set is asked for its value inside the composition
             * that provides it.
             */
            @Composable get() = SpacingToken(24)
    }

    @Test
    fun componentTokensReadTheSetInScopeAndFallBackWithoutOne() {
        var provided = Dp.Unspecified
        var fallback = Dp.Unspecified
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // Read before any provider, so it sees the default set.
            fallback = ButtonBarSpacing.padding.padding
            CompositionLocalProvider(LocalSpacingTokens provides WideBar) {
                provided = ButtonBarSpacing.padding.padding
            }
        }
        assertEquals(24.dp, provided)
        assertEquals(0.dp, fallback)
    }
}
