/*
 * Renders the text and text button components in a Robolectric activity, then reads the window's
 * pixels or sends touches: text paints with its token's solid colour or brush, a press and release
 * on a text button gives one click, and a disabled text button leaves its container area
 * unpainted.
 */
package components.button

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.designtokens2.BorderRadiusToken
import app.designtokens2.ColorToken
import app.designtokens2.Padding
import app.designtokens2.SizeToken
import app.ui.text2.Text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import tokens.TextStyleToken

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextComponentsTest {

    /**
     * Builds a set-up activity, composes the content into it and drains the main looper so
     * composition and layout finish before the content view is returned.
     */
    private fun show(content: @Composable () -> Unit): View {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        ShadowLooper.idleMainLooper()
        return activity.findViewById<View>(android.R.id.content)!!
    }

    /**
     * Draws the whole window into an ARGB bitmap and returns its pixels row by row, so (x, y) sits
     * at index y * width + x.
     */
    private fun pixels(view: View): IntArray {
        val root = view.rootView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
    }

    @Test
    fun textPaintsWithTheTokenColourOrItsBrush() {
        // A 40sp size gives strokes wide enough to hold pixels of the exact colour, not only
        // blended edges.
        val big = TextStyleToken(TextStyle(fontSize = 40.sp))
        val seen = pixels(show {
            Column {
                Text("WWW", color = app.tokens.ColorToken(Color.Red), style = big)
                // A gradient from blue to blue paints pure blue everywhere, so an exact match
                // shows the brush was drawn.
                Text("WWW", color = app.tokens.ColorToken(Brush.horizontalGradient(listOf(Color.Blue, Color.Blue))), style = big)
            }
        })
        assertTrue(seen.any { it == android.graphics.Color.RED })
        assertTrue(seen.any { it == android.graphics.Color.BLUE })
    }

    @Test
    fun textButtonCallsOnClick() {
        var clicks = 0
        val type = ButtonType(
            padding = Padding(16, 12, 16, 12), typography = TextStyle(fontSize = 16.sp), height = SizeToken(48),
            radius = BorderRadiusToken(8), modifier = Modifier, iconPadding = Padding(8), iconSize = SizeToken(16),
        )
        val style = ButtonStyle(onPrimaryColor = ColorToken(Color.Black), disabledPrimaryColor = ColorToken(Color.Gray))
        val content = show { TextButton("Continue", style, type, onClick = { clicks++ }) }
        val now = SystemClock.uptimeMillis()
        // A down then an up at the same point and time, inside the button, make one tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            content.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 20f, 20f, 0))
        }
        // Drains the main looper so any click handling that was posted runs before the count is
        // read.
        ShadowLooper.idleMainLooper()
        assertEquals(1, clicks)
    }

    @Test
    fun disabledTextButtonPaintsNoContainer() {
        val type = ButtonType(
            padding = Padding(16, 12, 16, 12), typography = TextStyle(fontSize = 16.sp), height = SizeToken(48),
            radius = BorderRadiusToken(8), modifier = Modifier, iconPadding = Padding(8), iconSize = SizeToken(16),
        )
        val style = ButtonStyle(onPrimaryColor = ColorToken(Color.Black), disabledPrimaryColor = ColorToken(Color.Gray))
        val content = show { TextButton("", style, type, onClick = {}, enabled = false) }
        // The window location of the content, moved 12 pixels right and down.
        val (x, y) = IntArray(2).also { content.getLocationInWindow(it) }.map { it + 12 }
        val seen = pixels(content)
        // inside the button's corner, away from its label, the screen's own background shows
        assertEquals(seen.last(), seen[y * content.rootView.width + x])
    }
}
