package launcher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.HardwareRenderer
import android.graphics.PixelFormat
import android.graphics.RenderNode
import android.media.ImageReader
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowNativeCanvas

/**
 * A new post with a picture in the communities: the editor's add-photo card opens the device's photo picker, the
 * picture picked shows for cropping, done crops it, and the post reaches the stub with the picture cut to the crop and
 * shows it in the member's feed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class, ShadowRenderNodeCanvas::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityPostImageTest : AppStubTest() {
    @Test
    fun `a picture picked, cropped and posted in the member's group reaches the stub and shows in their feed`() {
        Robolectric.setupContentProvider(DeviceMedia::class.java, "media")
        val launcher = Launcher("communities-5550409")
        val c = openCommunities(server, launcher, "5550409", "Lake Swimmers", "Water at 18 degrees")
        assertNotNull("the group does not show its post", openGroup(c.home, "Lake Swimmers", "Water at 18 degrees"))
        val (editor, intent) = openPostEditor(c, launcher)
        val field = await(clockStepMs = 50) { semantics(editor.window.decorView, layOutFirst = true).firstOrNull { SemanticsActions.SetText in it.config } }
        field!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Sunrise at the pier"))

        // The add-photo card opens the device's photo picker, which answers with a picture
        await(clockStepMs = 50) { node(editor, editor.getString(R.string.evvetra_create_post_add_photo), clickable = true) }!!.performClick()
        val picker = await(clockStepMs = 50) { shadowOf(editor).peekNextStartedActivityForResult()?.intent?.takeIf { it.action == MediaStore.ACTION_PICK_IMAGES } }
        assertNotNull("no photo picker", picker)
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, Intent().setData(devicePicture("9", 600, 900)))

        // The crop screen shows the picture once loaded (its spinner gone); the display draws it, and done crops it
        val done = await(clockStepMs = 50) {
            val nodes = semantics(editor.window.decorView, layOutFirst = true)
            button(editor, editor.getString(R.string.photo_crop_button_done))?.takeIf { nodes.none { SemanticsProperties.ProgressBarRangeInfo in it.config } }
        }
        assertNotNull("the crop screen does not show the picture", done)
        recordActivityScreen(editor, "communities", "crop")
        done!!.performClick()
        assertNotNull("the crop does not finish", await(clockStepMs = 50) { Unit.takeIf { node(editor, editor.getString(R.string.photo_crop_title)) == null } })
        await(clockStepMs = 50) { node(editor, editor.getString(R.string.evvetra_create_post_cta), clickable = true) }!!.performClick()

        // The stub keeps the post with its picture cut to the crop: the square of the picture's width
        val picture = await(clockStepMs = 50) { server.communities.picturesIn(c.group).firstOrNull() }
        assertNotNull("the post reached the stub without its picture", picture)
        assertEquals("Sunrise at the pier", server.communities.postsIn(c.group).first())
        val image = server.uploadedPhoto(picture!!)!!.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(600 to 600, image.width to image.height)
        assertNotNull("the editor stays open", await(clockStepMs = 50) { editor.isFinishing.takeIf { it } })

        // The member's feed shows the post with its picture (described by the post's text)
        backToFeed(c, launcher, intent, editor)
        assertNotNull("the feed does not show the post's picture", await(clockStepMs = 50) {
            semantics(c.home.window.decorView, layOutFirst = true)
                .firstOrNull { "Sunrise at the pier" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        })
        await<Unit>(timeoutMs = 1_000, clockStepMs = 50) { null }
        recordActivityScreen(c.home, "communities", "new-post-picture")
    }
}

/**
 * The host's bitmap canvas drawing a render node as a device's hardware rendering does: the node rendered by the host's
 * HardwareRenderer into an image, its pixels drawn in place. (Compose snapshots a graphics layer under Robolectric by
 * drawing the layer's render node on a bitmap's canvas, which the host's canvas otherwise refuses.)
 */
@Implements(value = Canvas::class, minSdk = 26, isInAndroidSdk = false, callNativeMethodsByDefault = true)
class ShadowRenderNodeCanvas : ShadowNativeCanvas() {
    @RealObject
    private lateinit var canvas: Canvas

    @Implementation
    protected fun drawRenderNode(node: RenderNode) {
        if (node.width <= 0 || node.height <= 0) return
        val reader = ImageReader.newInstance(node.width, node.height, PixelFormat.RGBA_8888, 1)
        HardwareRenderer().run { setSurface(reader.surface); setContentRoot(node); createRenderRequest().syncAndDraw(); destroy() }
        reader.acquireNextImage().use { image ->
            val bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888).apply { copyPixelsFromBuffer(image.planes[0].buffer) }
            canvas.drawBitmap(bitmap, 0f, 0f, null)
        }
        reader.close()
    }
}
