/*
 * Renders two 20dp boxes side by side with Robolectric's native graphics, then draws the window
 * into a bitmap. It samples the centre of each box to check that applyColorToken paints a solid
 * token's colour and a gradient token's brush.
 */
package app.tokens

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ColorTokenModifierTest {

    @Test
    fun solidTokenPaintsItsColourAndGradientTokenItsBrush() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        var px = 0f
        controller.get().setContent {
            // Captured during composition, so pixel coordinates use the same density as the
            // layout.
            px = with(LocalDensity.current) { 20.dp.toPx() }
            Row {
                Box(Modifier.size(20.dp).applyColorToken(ColorToken(Color.Red)))
                // A vertical brush of a single blue: only the brush path can paint it.
                Box(Modifier.size(20.dp).applyColorToken(ColorToken(Brush.verticalGradient(listOf(Color.Blue, Color.Blue)))))
            }
        }
        // Runs pending main-looper work, so layout and drawing are done before the view is drawn
        // into the bitmap.
        ShadowLooper.idleMainLooper()
        val view = controller.get().window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The content view's position in the window offsets the boxes from the decor view's
        // origin.
        val inset = view.rootView.findViewById<android.view.View>(android.R.id.content)!!
        val loc = IntArray(2).also { inset.getLocationInWindow(it) }
        // Samples at half a box height. x at px/2 is the first box's centre and px*1.5 is the
        // second's. For example, at density 2, px is 40, so the x offsets are 20 and 60.
        val y = loc[1] + (px / 2).toInt()
        assertEquals(Color.Red.toArgb(), bitmap.getPixel(loc[0] + (px / 2).toInt(), y))
        assertEquals(Color.Blue.toArgb(), bitmap.getPixel(loc[0] + (px * 1.5f).toInt(), y))
    }
}
