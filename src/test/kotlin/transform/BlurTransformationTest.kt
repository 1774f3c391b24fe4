package transform

import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BlurTransformationTest {

    @Test
    fun blurSoftensAnEdgeAndKeepsFlatAreas() {
        // Left half black, right half white, 40 x 10.
        val source = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888)
        for (x in 0 until 40) for (y in 0 until 10) source.setPixel(x, y, if (x < 20) Color.BLACK else Color.WHITE)

        val blurred = BlurTransformation(ApplicationProvider.getApplicationContext(), 3, 1).transform(source)!!

        val atEdge = Color.red(blurred.getPixel(20, 5))
        assertTrue("edge pixel $atEdge is grey", atEdge in 40..215)
        assertEquals(Color.BLACK, blurred.getPixel(0, 5))
        assertEquals(Color.WHITE, blurred.getPixel(39, 5))
    }
}
