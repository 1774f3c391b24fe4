package launcher

import android.app.Activity
import android.content.ClipData
import android.content.ClipDescription
import android.content.Intent
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.DragEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.cropper.CropImageView
import com.aa.swipe.cropphoto.view.PhotoCropActivityV2
import com.aa.swipe.editprofile.main.view.EditUserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The profile editor's photos, from home through the account screen's edit icon: a picture the device's photo picker
 * gives for an empty tile is cropped, uploaded to the stub and shown in the tile, a photo's close mark deletes it, and a
 * photo dropped on another's tile swaps them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotosTest : AppStubTest() {
    @Test
    fun `a picture picked for an empty tile is cropped, uploaded and shown, and a photo's close mark deletes it`() {
        val member = server.addMember("5550310", photoUrls = listOf(server.photoUrl("first")))
        Robolectric.setupContentProvider(DeviceMedia::class.java, "media")
        val editor = openProfileEditor(signInToHome(server, member, Launcher("photos")))
        assertNotNull("the member's photo is not shown", await(clockStepMs = 50) { photo(editor, R.id.photo_prime).drawable })

        // An empty tile's tap offers the sources; the gallery opens the system photo picker, which answers with a picture
        editor.requireViewById<View>(R.id.photo_two).performClick()
        val sources = await(clockStepMs = 50) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertNotNull("no photo sources offered", sources)
        sources!!.listView.performItemClick(null, 1, 1)
        val picker = await { shadowOf(editor).peekNextStartedActivityForResult()?.intent?.takeIf { it.action == MediaStore.ACTION_PICK_IMAGES } }
        assertNotNull("no photo picker", picker)
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, Intent().apply { clipData = ClipData.newRawUri(null, devicePicture("7", 600, 900)) })

        // The crop screen shows it; done sends the crop back to the editor, which uploads it
        val cropIntent = await(clockStepMs = 50) {
            shadowOf(editor).peekNextStartedActivityForResult()?.intent?.takeIf { it.component?.className == PhotoCropActivityV2::class.java.name }
        }
        assertNotNull("the crop screen is not opened", cropIntent)
        val crop = Robolectric.buildActivity(PhotoCropActivityV2::class.java, cropIntent).setup().get()
        assertNotNull("the crop screen shows no picture", await { crop.requireViewById<CropImageView>(R.id.cropImageView).cropRect })
        crop.requireViewById<View>(R.id.photo_crop_done).performClick()
        assertNotNull("the crop screen does not finish", await { crop.takeIf { it.isFinishing } })
        shadowOf(editor).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        val uploaded = await(clockStepMs = 50) { server.photoUrls(member).getOrNull(1) }
        assertNotNull("nothing was uploaded", uploaded)
        val image = server.uploadedPhoto(uploaded!!)!!.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(600 to 900, image.width to image.height)
        assertNotNull("the uploaded photo is not shown", await(clockStepMs = 50) { photo(editor, R.id.photo_two).drawable?.takeIf { it.intrinsicWidth > 0 } })
        recordActivityScreen(editor, "photos", "uploaded")

        // The first photo's close mark deletes it on the stub
        editor.requireViewById<View>(R.id.photo_prime).requireViewById<View>(R.id.close).performClick()
        assertEquals(listOf(uploaded), await(clockStepMs = 50) { server.photoUrls(member).takeIf { it.size == 1 } })
    }

    @Test
    fun `a photo dropped on another photo's tile takes its place, on the stub too`() {
        val first = server.photoUrl("first")
        val second = server.photoUrl("second")
        val member = server.addMember("5550311", photoUrls = listOf(first, second))
        val editor = openProfileEditor(signInToHome(server, member, Launcher("photos-reorder")))
        assertNotNull("the second photo is not shown", await(clockStepMs = 50) { photo(editor, R.id.photo_two).drawable })

        // The device's drag and drop starts the second tile's drag (its index as the clip's label) and drops it on the first tile
        val prime = editor.requireViewById<View>(R.id.photo_prime)
        for (action in listOf(DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED)) {
            prime.dispatchDragEvent(DragEvent.obtain(action, 0f, 0f, 0f, 0f, 0, null,
                ClipDescription("1", arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN)), ClipData.newPlainText("1", "The Text"), null, null, false))
        }
        assertEquals(listOf(second, first), await(clockStepMs = 50) { server.photoUrls(member).takeIf { it.first() == second } })
        recordActivityScreen(editor, "photos", "reordered")
    }

    private fun photo(editor: EditUserActivity, tile: Int): ImageView = editor.requireViewById<View>(tile).requireViewById(R.id.selected_photo)
}
